/*
 * Up to four font names for one run, one per script slot, each of which may be null. RunProperties
 * reads the ascii, hAnsi and eastAsia slots and has no getter for the complex-script one.
 */
package com.tf.writefilter.xmlmodel.w;

/** The fonts of a run by script. */
public class RunFonts
{
	private String ascii;
	private String hAnsi;
	private String eastAsia;
	private String complexScript;

	public RunFonts(String ascii, String hAnsi, String eastAsia, String complexScript)
	{
		this.ascii = ascii;
		this.hAnsi = hAnsi;
		this.eastAsia = eastAsia;
		this.complexScript = complexScript;
	}

	public String getAscii()
	{
		return ascii;
	}

	public String getHAnsi()
	{
		return hAnsi;
	}

	public String getEastAsia()
	{
		return eastAsia;
	}

	public String getComplexScript()
	{
		return complexScript;
	}
}
