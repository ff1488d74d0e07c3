/*
 * A named marker placed among a paragraph's children; only its type number tells a start from an
 * end.
 */
package com.tf.writefilter.xmlmodel.aml;

import com.tf.writefilter.xmlmodel.w.ParagraphContent;

public class Annotation implements ParagraphContent
{
	private int type;
	private String name;

	/** @param type 3: bookmark start, 4: bookmark end. */
	public Annotation(int type, String name)
	{
		this.type = type;
		this.name = name;
	}

	public int getType()
	{
		return type;
	}

	public String getName()
	{
		return name;
	}
}
