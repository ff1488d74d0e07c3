package com.tf.writefilter.drawing;

/** An image file that a shape was drawn to; its size in pixels. */
public class ExportedImage
{
	private String path;
	private int width;
	private int height;

	public ExportedImage(String path, int width, int height)
	{
		this.path = path;
		this.width = width;
		this.height = height;
	}

	public String getPath()
	{
		return path;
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
