/*
 * Character-level properties kept in the inherited key map, with one getter per key that casts the
 * stored value; the key constants document each expected type. A getter returns null when its key
 * is unset, in which case StyleResolver can look the key up through the styles. A value stored
 * with the wrong boxed type, such as an Integer under FONT_SIZE, makes its getter throw
 * ClassCastException.
 */
package com.tf.writefilter.xmlmodel.w;

import com.tf.writefilter.xmlmodel.ColorValue;

public class RunProperties extends ElementProperties
{
	/** Boolean */
	public static final String BOLD = "b";
	/**
	 * ITALIC through CAPS also hold Boolean values, as their getters cast to Boolean.
	 */
	public static final String ITALIC = "i";
	public static final String STRIKE = "strike";
	public static final String DOUBLE_STRIKE = "dstrike";
	public static final String HIDDEN = "vanish";
	public static final String WEB_HIDDEN = "webHidden";
	public static final String CAPS = "caps";
	/** Integer: an index into HtmlConstants.UNDERLINE_STYLES, 0 = none. */
	public static final String UNDERLINE = "u";
	/** ColorValue */
	public static final String UNDERLINE_COLOR = "uColor";
	/** Integer: an index into HtmlConstants.EMPHASIS_STYLES, 0 = none. */
	public static final String EMPHASIS = "em";
	/** String */
	public static final String FONT_NAME = "font";
	/** RunFonts */
	public static final String FONTS = "rFonts";
	/** Float, points */
	public static final String FONT_SIZE = "sz";
	/** ColorValue */
	public static final String COLOR = "color";
	/** Shading */
	public static final String SHADING = "shd";

	public String getFontName()
	{
		return (String) getProperty(FONT_NAME);
	}

	public Float getFontSize()
	{
		// A Float in points; Example stores 16f for its 16-point heading.
		return (Float) getProperty(FONT_SIZE);
	}

	public Boolean getBold()
	{
		return (Boolean) getProperty(BOLD);
	}

	public Boolean getItalic()
	{
		return (Boolean) getProperty(ITALIC);
	}

	public Integer getUnderline()
	{
		// An Integer index into HtmlConstants.UNDERLINE_STYLES; for example, 3 maps to double.
		return (Integer) getProperty(UNDERLINE);
	}

	public ColorValue getUnderlineColor()
	{
		return (ColorValue) getProperty(UNDERLINE_COLOR);
	}

	public Boolean getStrike()
	{
		return (Boolean) getProperty(STRIKE);
	}

	public Boolean getDoubleStrike()
	{
		// Double strike is a key of its own, separate from STRIKE, so both can be set at once.
		return (Boolean) getProperty(DOUBLE_STRIKE);
	}

	public Integer getEmphasis()
	{
		return (Integer) getProperty(EMPHASIS);
	}

	public Boolean getHidden()
	{
		return (Boolean) getProperty(HIDDEN);
	}

	public Boolean getWebHidden()
	{
		return (Boolean) getProperty(WEB_HIDDEN);
	}

	public Boolean getCaps()
	{
		return (Boolean) getProperty(CAPS);
	}

	public ColorValue getColor()
	{
		return (ColorValue) getProperty(COLOR);
	}

	public Shading getShading()
	{
		return (Shading) getProperty(SHADING);
	}

	public String getAsciiFont()
	{
		// The three script getters read the RunFonts stored under FONTS and return null when none
		// is set, whatever FONT_NAME holds.
		RunFonts f = (RunFonts) getProperty(FONTS);
		return f != null ? f.getAscii() : null;
	}

	public String getHAnsiFont()
	{
		RunFonts f = (RunFonts) getProperty(FONTS);
		return f != null ? f.getHAnsi() : null;
	}

	public String getEastAsiaFont()
	{
		RunFonts f = (RunFonts) getProperty(FONTS);
		return f != null ? f.getEastAsia() : null;
	}
}
