/*
 * Prints log lines and prefixed warnings to standard error; neither method checks enabled.
 */
package com.tf.writefilter;

public class Debug
{
	/** Debug logging; off unless set. */
	public static boolean enabled = false;

	public static void log(String message)
	{
		System.err.println(message);
	}

	public static void warn(String message)
	{
		System.err.println("warning: " + message);
	}
}
