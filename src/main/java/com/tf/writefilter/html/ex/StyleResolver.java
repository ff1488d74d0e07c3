package com.tf.writefilter.html.ex;

import com.tf.writefilter.xmlmodel.w.ElementProperties;
import com.tf.writefilter.xmlmodel.w.ParagraphProperties;
import com.tf.writefilter.xmlmodel.w.Style;
import com.tf.writefilter.xmlmodel.w.WordDocument;

import java.util.Iterator;

/** Resolves a property through a style and the styles it is based on. */
public class StyleResolver
{
	private WordDocument document;

	public StyleResolver(WordDocument document)
	{
		this.document = document;
	}

	/**
	 * @param props may be null; paragraph properties are looked up in the styles' paragraph
	 *        properties, any other in their run properties.
	 * @return the value set on props, else on the style and then the styles it is based on,
	 *         else null.
	 */
	public Object resolve(ElementProperties props, Object key, String styleId)
	{
		Object value = props != null ? props.getProperty(key) : null;
		boolean paragraph = props instanceof ParagraphProperties;
		for (Style st = getStyle(styleId); value == null && st != null; st = getStyle(st.getBasedOn())) {
			ElementProperties sp = paragraph ? st.getParagraphProperties() : st.getRunProperties();
			if (sp != null)
				value = sp.getProperty(key);
		}
		return value;
	}

	/** @return the document's style, or null. */
	public Style getStyle(String styleId)
	{
		if (styleId == null)
			return null;
		for (Iterator it = document.getStyles().iterator(); it.hasNext();) {
			Style st = (Style) it.next();
			if (styleId.equals(st.getId()))
				return st;
		}
		return null;
	}
}
