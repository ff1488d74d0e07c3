package com.tf.writefilter.xmlmodel.w;

/** Text of a run, or the instruction text of a field. */
public class TextContent implements RunContent
{
	private String text;

	public TextContent(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}
}
