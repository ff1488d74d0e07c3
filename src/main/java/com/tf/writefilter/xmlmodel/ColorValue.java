/*
 * A colour packed as a 0xRRGGBB integer.
 */
package com.tf.writefilter.xmlmodel;

public class ColorValue
{
	private int rgb;

	public ColorValue(int rgb)
	{
		this.rgb = rgb;
	}

	/** 0xRRGGBB */
	public int getRGB()
	{
		return rgb;
	}
}
