/*
 * A style with run properties only; its paragraph properties are always null.
 */
package com.tf.writefilter.xmlmodel.w;

public class CharacterStyle extends Style
{
	public CharacterStyle(String id, String basedOn, RunProperties runProperties)
	{
		super(id, basedOn, null, runProperties);
	}
}
