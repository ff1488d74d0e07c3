/*
 * The four optional sides of a paragraph border, each a BorderLine or null. isSameAs compares the
 * sides in pairs with Objects.equals, so two null sides match and BorderLine.equals decides the
 * rest.
 */
package com.tf.writefilter.xmlmodel.w;

import java.util.Objects;

public class ParagraphBorders
{
	private BorderLine top;
	private BorderLine right;
	private BorderLine bottom;
	private BorderLine left;

	public ParagraphBorders(BorderLine top, BorderLine right, BorderLine bottom, BorderLine left)
	{
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.left = left;
	}

	public BorderLine getTop()
	{
		return top;
	}

	public BorderLine getRight()
	{
		return right;
	}

	public BorderLine getBottom()
	{
		return bottom;
	}

	public BorderLine getLeft()
	{
		return left;
	}

	/** @return true when all four sides match; false for null. */
	public boolean isSameAs(ParagraphBorders other)
	{
		// Example: both sets have the same solid 1pt black top with 1pt space and every other side
		// null, so this gives true; a differing space gives false.
		return other != null && Objects.equals(top, other.top) && Objects.equals(right, other.right)
				&& Objects.equals(bottom, other.bottom) && Objects.equals(left, other.left);
	}
}
