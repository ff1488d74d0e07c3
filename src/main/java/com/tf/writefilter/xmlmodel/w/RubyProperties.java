package com.tf.writefilter.xmlmodel.w;

public class RubyProperties
{
	private int alignment;

	/** @param alignment an index into HtmlConstants.RUBY_ALIGNMENTS. */
	public RubyProperties(int alignment)
	{
		this.alignment = alignment;
	}

	public int getAlignment()
	{
		return alignment;
	}
}
