/*
 * Paragraph-level properties under short string keys in the inherited map, with typed getters that
 * cast what is stored. The first-line key holds either kind of indent: getFirstLineIndent returns
 * it when its value is zero or positive, getHangingIndent when it is negative, so at most one of
 * the two is non-null.
 */
package com.tf.writefilter.xmlmodel.w;

public class ParagraphProperties extends ElementProperties
{
	/** NumberingProperties */
	public static final String NUMBERING = "numPr";
	/** ParagraphBorders */
	public static final String BORDER = "pBdr";
	/** LineSpacing */
	public static final String LINE_SPACING = "line";
	/** Measure */
	public static final String SPACING_BEFORE = "before";
	public static final String SPACING_AFTER = "after";
	public static final String INDENT_LEFT = "left";
	public static final String INDENT_RIGHT = "right";
	/** Measure; a hanging indent is a negative one. */
	public static final String INDENT_FIRST_LINE = "firstLine";
	/** Integer: 0 left, 1 center, 2 right, 3 both, 5 distribute. */
	public static final String JUSTIFICATION = "jc";
	/** Shading */
	public static final String SHADING = "shd";
	/** RunProperties of the paragraph mark. */
	public static final String RUN_PROPERTIES = "rPr";

	public Measure getFirstLineIndent()
	{
		Measure m = (Measure) getProperty(INDENT_FIRST_LINE);
		// Example: a Measure of -360 twips gives null here and is returned by getHangingIndent
		// instead; a value of 0 counts as a first-line indent.
		return m != null && m.getValue() >= 0 ? m : null;
	}

	public Measure getHangingIndent()
	{
		Measure m = (Measure) getProperty(INDENT_FIRST_LINE);
		return m != null && m.getValue() < 0 ? m : null;
	}

	public Integer getAlignment()
	{
		// A non-Integer stored under JUSTIFICATION makes this cast throw ClassCastException.
		return (Integer) getProperty(JUSTIFICATION);
	}

	public RunProperties getRunProperties()
	{
		return (RunProperties) getProperty(RUN_PROPERTIES);
	}
}
