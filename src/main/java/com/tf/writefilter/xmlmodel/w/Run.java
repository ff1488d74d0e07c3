/*
 * A run of content with optional RunProperties; the content may be text, a field character, a
 * drawing or a ruby. breakType is not a constructor argument, so it stays null until setBreakType
 * is called.
 */
package com.tf.writefilter.xmlmodel.w;

public class Run implements ParagraphContent
{
	private RunProperties properties;
	private RunContent content;
	private Integer breakType;

	public Run(RunProperties properties, RunContent content)
	{
		this.properties = properties;
		this.content = content;
	}

	public RunProperties getProperties()
	{
		return properties;
	}

	public RunContent getContent()
	{
		return content;
	}

	/** null: no break; 0, 1, 2: a break before the content. */
	public Integer getBreakType()
	{
		return breakType;
	}

	public void setBreakType(Integer breakType)
	{
		this.breakType = breakType;
	}
}
