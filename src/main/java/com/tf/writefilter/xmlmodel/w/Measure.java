package com.tf.writefilter.xmlmodel.w;

public class Measure
{
	private float value;
	private int unit;

	/** @param unit 0: twips, 1: tenths of a point, 2: hundredths of a line. */
	public Measure(float value, int unit)
	{
		this.value = value;
		this.unit = unit;
	}

	public float getValue()
	{
		return value;
	}

	public int getUnit()
	{
		return unit;
	}
}
