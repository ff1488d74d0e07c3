/*
 * Paragraph content that links href to an ordered array of child content, such as runs; children
 * are kept as passed, and an empty array is allowed.
 */
package com.tf.writefilter.xmlmodel.w;

public class Hyperlink implements ParagraphContent
{
	private String href;
	private ParagraphContent[] children;

	public Hyperlink(String href, ParagraphContent... children)
	{
		this.href = href;
		this.children = children;
	}

	public String getHref()
	{
		return href;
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
