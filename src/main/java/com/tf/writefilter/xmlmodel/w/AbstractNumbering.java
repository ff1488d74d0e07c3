/*
 * A list definition with one ListLevel per depth; an out-of-range depth throws
 * ArrayIndexOutOfBoundsException.
 */
package com.tf.writefilter.xmlmodel.w;

public class AbstractNumbering
{
	private ListLevel[] levels;

	public AbstractNumbering(ListLevel... levels)
	{
		this.levels = levels;
	}

	public ListLevel getLevel(int level)
	{
		return levels[level];
	}
}
