package com.tf.writefilter.xmlmodel.w;

public class ListLevel
{
	private String levelText;
	private Integer numberFormat;
	private Integer start;

	/**
	 * @param levelText "%1." or a bullet character.
	 * @param numberFormat 0 decimal, 1 upper roman, 2 lower roman, 3 upper letter,
	 *        4 lower letter, 23 bullet.
	 */
	public ListLevel(String levelText, Integer numberFormat, Integer start)
	{
		this.levelText = levelText;
		this.numberFormat = numberFormat;
		this.start = start;
	}

	public String getLevelText()
	{
		return levelText;
	}

	public Integer getNumberFormat()
	{
		return numberFormat;
	}

	public Integer getStart()
	{
		return start;
	}
}
