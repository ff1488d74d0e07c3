/*
 * Run content that carries a drawing's ShapeData tree, so a shape can sit inside a run.
 */
package com.tf.writefilter.drawing;

import com.tf.writefilter.xmlmodel.w.RunContent;

public class DrawingContent implements RunContent
{
	private ShapeData shapeData;

	public DrawingContent(ShapeData shapeData)
	{
		this.shapeData = shapeData;
	}

	public ShapeData getShapeData()
	{
		return shapeData;
	}
}
