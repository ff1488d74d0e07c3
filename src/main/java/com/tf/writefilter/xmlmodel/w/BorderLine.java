package com.tf.writefilter.xmlmodel.w;

/** One side of a paragraph border. */
public class BorderLine
{
	private String style;
	private float width;
	private int color;
	private float space;

	/**
	 * @param style the CSS line style, such as "solid".
	 * @param width in points.
	 * @param color 0xRRGGBB.
	 * @param space to the text, in points.
	 */
	public BorderLine(String style, float width, int color, float space)
	{
		this.style = style;
		this.width = width;
		this.color = color;
		this.space = space;
	}

	public String getStyle()
	{
		return style;
	}

	public float getWidth()
	{
		return width;
	}

	public int getColor()
	{
		return color;
	}

	public float getSpace()
	{
		return space;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof BorderLine))
			return false;
		BorderLine b = (BorderLine) o;
		return style.equals(b.style) && width == b.width && color == b.color && space == b.space;
	}

	public int hashCode()
	{
		return style.hashCode() ^ color;
	}
}
