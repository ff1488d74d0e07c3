/*
 * Holds a document's numbering, styles and body paragraphs, each starting empty; the getters hand
 * back the same objects, so callers fill them in place.
 */
package com.tf.writefilter.xmlmodel.w;

import java.util.ArrayList;
import java.util.List;

public class WordDocument
{
	private Numbering numbering = new Numbering();
	private List styles = new ArrayList();
	private List paragraphs = new ArrayList();

	public Numbering getNumbering()
	{
		return numbering;
	}

	/** Style */
	public List getStyles()
	{
		return styles;
	}

	/** The body's Paragraphs. */
	public List getParagraphs()
	{
		return paragraphs;
	}
}
