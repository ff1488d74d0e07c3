package com.tf.writefilter.html;

public class HtmlUtil
{
	/** @return "#rrggbb" */
	public static String toColorString(int rgb)
	{
		return String.format("#%06x", rgb & 0xFFFFFF);
	}

	/** Twips to pixels at 96 dpi. */
	public static int toPixels(int twips)
	{
		return twips * 96 / 1440;
	}
}
