/*
 * Holds one style: its id, the id of the style it is based on, and its paragraph and run
 * properties, all set once in the constructor and only read afterwards.
 */
package com.tf.writefilter.xmlmodel.w;

public class Style
{
	private String id;
	/**
	 * Kept as a plain id string; nothing here looks up the parent style.
	 */
	private String basedOn;
	private ParagraphProperties paragraphProperties;
	private RunProperties runProperties;

	public Style(String id, String basedOn, ParagraphProperties paragraphProperties,
			RunProperties runProperties)
	{
		this.id = id;
		this.basedOn = basedOn;
		this.paragraphProperties = paragraphProperties;
		this.runProperties = runProperties;
	}

	public String getId()
	{
		return id;
	}

	public String getBasedOn()
	{
		return basedOn;
	}

	public ParagraphProperties getParagraphProperties()
	{
		return paragraphProperties;
	}

	public RunProperties getRunProperties()
	{
		return runProperties;
	}
}
