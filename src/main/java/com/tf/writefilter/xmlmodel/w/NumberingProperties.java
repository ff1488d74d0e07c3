/*
 * A paragraph's place in a list: the Numbering instance by numId, plus the zero-based depth into
 * its levels.
 */
package com.tf.writefilter.xmlmodel.w;

public class NumberingProperties
{
	private int numId;
	private int level;

	/** @param numId 0 or less: no list. */
	public NumberingProperties(int numId, int level)
	{
		this.numId = numId;
		this.level = level;
	}

	public int getNumId()
	{
		return numId;
	}

	public int getLevel()
	{
		return level;
	}
}
