package com.tf.writefilter.xmlmodel.w;

import java.util.Arrays;
import java.util.List;

/** The text of a text box. */
public class TextBoxContent
{
	private List paragraphs;

	public TextBoxContent(Paragraph... paragraphs)
	{
		this.paragraphs = Arrays.asList(paragraphs);
	}

	/** Paragraph */
	public List getParagraphs()
	{
		return paragraphs;
	}
}
