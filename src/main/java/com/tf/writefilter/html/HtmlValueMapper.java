package com.tf.writefilter.html;

/** Maps model values to HTML and CSS values. */
public class HtmlValueMapper
{
	private static final String[] LIST_STYLE_TYPES = { "decimal", "upper-roman", "lower-roman",
			"upper-alpha", "lower-alpha" };
	private static final String[] LIST_TYPE_ATTRIBUTES = { "1", "I", "i", "A", "a" };

	/** @param jc 0 left, 1 center, 2 right, 3 both, 5 distribute. */
	public static String toTextAlign(Integer jc)
	{
		switch (jc.intValue()) {
		case 0: return "left";
		case 1: return "center";
		case 2: return "right";
		case 3: case 5: return "justify";
		default: return null;
		}
	}

	/** The list-style-type of a bullet. */
	public static String toBulletListType(String levelText)
	{
		if (levelText == null || levelText.isEmpty())
			return null;
		switch (levelText.charAt(0)) {
		case 'o': case '\u25CB': case '\u25E6':
			return "circle";
		case '\u25A0': case '\u25AA': case '\uF0A7': case '\uF06E':
			return "square";
		default:
			return "disc";
		}
	}

	/** The CSS list-style-type of a number format. */
	public static String toListStyleType(Integer numberFormat)
	{
		return byFormat(LIST_STYLE_TYPES, numberFormat.intValue());
	}

	/** The type attribute of an ol for a number format. */
	public static String toListTypeAttribute(Integer numberFormat)
	{
		return byFormat(LIST_TYPE_ATTRIBUTES, numberFormat.intValue());
	}

	private static String byFormat(String[] values, int format)
	{
		return format >= 0 && format < values.length ? values[format] : null;
	}
}
