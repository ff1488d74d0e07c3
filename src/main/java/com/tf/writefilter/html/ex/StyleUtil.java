package com.tf.writefilter.html.ex;

import com.tf.writefilter.html.HtmlUtil;
import com.tf.writefilter.xmlmodel.w.BorderLine;
import com.tf.writefilter.xmlmodel.w.ParagraphBorders;
import com.tf.writefilter.xmlmodel.w.Shading;

import java.awt.Color;
import java.io.IOException;
import java.io.Writer;

public class StyleUtil
{
	/** @return a CSS border value, "none" without a line. */
	public static String toCssBorder(BorderLine line)
	{
		if (line == null)
			return "none";
		return line.getStyle() + " " + line.getWidth() + "pt " + HtmlUtil.toColorString(line.getColor());
	}

	/** @return each side's space to the text, top, right, bottom, left. */
	public static String toCssPadding(ParagraphBorders brd)
	{
		return toCssSpace(brd.getTop()) + " " + toCssSpace(brd.getRight()) + " "
				+ toCssSpace(brd.getBottom()) + " " + toCssSpace(brd.getLeft());
	}

	private static String toCssSpace(BorderLine line)
	{
		return (line != null ? line.getSpace() : 0f) + "pt";
	}

	/** Adds the shading's fill as the background. */
	public static void writeShading(Writer content, Shading shd) throws IOException
	{
		Color c = toColor(shd);
		if (c != null)
			HtmlTagWriter.addStyle(content, "background", HtmlUtil.toColorString(c.getRGB()));
	}

	/** @return the fill colour, or null for none. */
	public static Color toColor(Shading shd)
	{
		return shd.getFill() != null ? new Color(shd.getFill().getRGB()) : null;
	}
}
