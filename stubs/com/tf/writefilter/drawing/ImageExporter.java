/*
 * Stand-in for the drawing library's renderer, which this project does not hold:
 * it does not draw the shape, it writes a blank PNG of the shape's size.
 */
package com.tf.writefilter.drawing;

import com.tf.drawing.Shape;
import com.tf.writefilter.html.HtmlUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

public class ImageExporter
{
	/** Writes the shape to pathWithoutExtension + ".png". */
	public static ExportedImage export(Shape shape, String pathWithoutExtension) throws IOException
	{
		ShapeBounds bounds = shape.getBounds();
		int w = Math.max(1, HtmlUtil.toPixels(bounds.getWidth()));
		int h = Math.max(1, HtmlUtil.toPixels(bounds.getHeight()));
		File file = new File(pathWithoutExtension + ".png");
		ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB), "png", file);
		return new ExportedImage(file.getPath(), w, h);
	}
}
