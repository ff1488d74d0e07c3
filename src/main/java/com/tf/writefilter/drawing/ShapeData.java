package com.tf.writefilter.drawing;

import com.tf.drawing.Shape;
import com.tf.writefilter.xmlmodel.w.TextBoxContent;

/** A shape of a drawing, with its text box or, for a group, its shapes. */
public class ShapeData
{
	private Shape shape;
	private TextBoxContent textBox;
	private ShapeData[] children;

	/** @param textBox null when the shape has no text. */
	public ShapeData(Shape shape, TextBoxContent textBox, ShapeData... children)
	{
		this.shape = shape;
		this.textBox = textBox;
		this.children = children;
	}

	public Shape getShape()
	{
		return shape;
	}

	public TextBoxContent getTextBox()
	{
		return textBox;
	}

	public int getChildCount()
	{
		return children.length;
	}

	public ShapeData getChild(int index)
	{
		return children[index];
	}
}
