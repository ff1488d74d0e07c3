/*
 * The base text of a ruby, an ordered array of paragraph content read by index.
 */
package com.tf.writefilter.xmlmodel.w;

public class RubyBase
{
	private ParagraphContent[] children;

	public RubyBase(ParagraphContent... children)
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
