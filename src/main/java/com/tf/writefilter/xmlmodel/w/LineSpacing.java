package com.tf.writefilter.xmlmodel.w;

public class LineSpacing
{
	private int rule;
	private int value;

	/**
	 * @param rule 0: auto, value in 240ths of a line; 1: at least, 2: exact, value in twips.
	 */
	public LineSpacing(int rule, int value)
	{
		this.rule = rule;
		this.value = value;
	}

	public int getRule()
	{
		return rule;
	}

	public int getValue()
	{
		return value;
	}
}
