/*
 * Replacement for the drawing library's shape, which this project does not hold:
 * only the members the HTML filter calls.
 */
package com.tf.drawing;

import com.tf.writefilter.drawing.ShapeBounds;

public class Shape
{
	private int id;
	private ShapeBounds bounds;

	public Shape(int id, ShapeBounds bounds)
	{
		this.id = id;
		this.bounds = bounds;
	}

	public int getId()
	{
		return id;
	}

	public ShapeBounds getBounds()
	{
		return bounds;
	}
}
