package com.tf.writefilter.xmlmodel.w;

public class FieldChar implements RunContent
{
	private int type;

	/** @param type 0: begin, 1: separate, 2: end. */
	public FieldChar(int type)
	{
		this.type = type;
	}

	public int getType()
	{
		return type;
	}
}
