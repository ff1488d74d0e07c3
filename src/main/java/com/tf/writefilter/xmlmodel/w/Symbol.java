package com.tf.writefilter.xmlmodel.w;

public class Symbol implements RunContent
{
	private String font;
	private Character ch;

	/** @param ch a code of the symbol font, such as 0xF0B7. */
	public Symbol(String font, Character ch)
	{
		this.font = font;
		this.ch = ch;
	}

	public String getFont()
	{
		return font;
	}

	public Character getChar()
	{
		return ch;
	}
}
