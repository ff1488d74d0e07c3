/*
 * One list instance; abstractNumId names the AbstractNumbering in Numbering that supplies its
 * levels.
 */
package com.tf.writefilter.xmlmodel.w;

public class NumberingInstance
{
	private Integer abstractNumId;

	public NumberingInstance(Integer abstractNumId)
	{
		this.abstractNumId = abstractNumId;
	}

	public Integer getAbstractNumId()
	{
		return abstractNumId;
	}
}
