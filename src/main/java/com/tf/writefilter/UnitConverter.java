package com.tf.writefilter;

public class UnitConverter
{
	/** Units per point: 0 twips, 1 tenths of a point, 2 points. */
	private static final float[] PER_POINT = { 20f, 10f, 1f };

	public static float convert(int from, float value, int to)
	{
		return value / PER_POINT[from] * PER_POINT[to];
	}
}
