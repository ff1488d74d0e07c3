/*
 * The annotation text of a ruby, an ordered array of paragraph content read by index, like
 * RubyBase.
 */
package com.tf.writefilter.xmlmodel.w;

public class RubyText
{
	private ParagraphContent[] children;

	public RubyText(ParagraphContent... children)
	{
		this.children = children;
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
