/*
 * Run content for annotated text: the base content, the small ruby text set over it, and
 * properties whose alignment indexes HtmlConstants.RUBY_ALIGNMENTS.
 */
package com.tf.writefilter.xmlmodel.w;

public class Ruby implements RunContent
{
	private RubyProperties properties;
	private RubyBase base;
	private RubyText rubyText;

	public Ruby(RubyProperties properties, RubyBase base, RubyText rubyText)
	{
		this.properties = properties;
		this.base = base;
		this.rubyText = rubyText;
	}

	public RubyProperties getProperties()
	{
		return properties;
	}

	public RubyBase getBase()
	{
		return base;
	}

	public RubyText getRubyText()
	{
		return rubyText;
	}
}
