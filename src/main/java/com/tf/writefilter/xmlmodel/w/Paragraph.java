/*
 * A paragraph: properties that are null when it has no direct formatting, and an ordered array of
 * content, such as runs, hyperlinks and annotations, read by index.
 */
package com.tf.writefilter.xmlmodel.w;

public class Paragraph
{
	private ParagraphProperties properties;
	private ParagraphContent[] children;

	public Paragraph(ParagraphProperties properties, ParagraphContent... children)
	{
		this.properties = properties;
		this.children = children;
	}

	public ParagraphProperties getProperties()
	{
		return properties;
	}

	public int getChildCount()
	{
		return children.length;
	}

	public ParagraphContent getChild(int index)
	{
		return children[index];
	}
}
