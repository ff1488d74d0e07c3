package com.tf.writefilter.xmlmodel.w;

import com.tf.writefilter.xmlmodel.ColorValue;

public class Shading
{
	private ColorValue fill;

	/** @param fill the fill colour, null for none. */
	public Shading(ColorValue fill)
	{
		this.fill = fill;
	}

	public ColorValue getFill()
	{
		return fill;
	}
}
