/*
 * Replacement for the word processor's file class: java.io.File does the work.
 */
package com.tf.io;

import java.io.File;

public class XFile
{
	private File file;

	public XFile(String path)
	{
		file = new File(path);
	}

	public String getName()
	{
		return file.getName();
	}
}
