package com.tf.writefilter.drawing;

/** The size of a shape, in twips. */
public class ShapeBounds
{
	private int width;
	private int height;

	public ShapeBounds(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}
}
