package com.tf.writefilter.html.ex;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes HTML tags and text to a Writer. indent is the number of tab steps before a tag;
 * newLine ends the line after it.
 */
public class HtmlTagWriter
{
	private Writer out;

	public HtmlTagWriter(Writer out)
	{
		this.out = out;
	}

	public void startTag(String name, int indent, boolean newLine) throws IOException
	{
		startTag(name, indent, null, newLine);
	}

	/** @param attrs attribute values by name; may be null. */
	public void startTag(String name, int indent, Map attrs, boolean newLine) throws IOException
	{
		writeIndent(indent);
		out.write("<" + name);
		if (attrs != null) {
			for (Iterator it = attrs.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				out.write(" " + e.getKey() + "=\"");
				writeText(String.valueOf(e.getValue()));
				out.write('"');
			}
		}
		out.write('>');
		if (newLine)
			out.write('\n');
	}

	public void openTag(String name, int indent, boolean newLine) throws IOException
	{
		startTag(name, indent, null, newLine);
	}

	public void openTag(String name, int indent, Map attrs, boolean newLine) throws IOException
	{
		startTag(name, indent, attrs, newLine);
	}

	public void endTag(String name, int indent, boolean newLine) throws IOException
	{
		writeIndent(indent);
		out.write("</" + name + ">");
		if (newLine)
			out.write('\n');
	}

	public void closeTag(String name, int indent) throws IOException
	{
		endTag(name, indent, false);
	}

	public void closeTag(String name, int indent, boolean newLine) throws IOException
	{
		endTag(name, indent, newLine);
	}

	public void writeEndTag(String name, int indent) throws IOException
	{
		endTag(name, indent, false);
	}

	/** Writes text, escaping the characters that HTML reserves. */
	public void writeText(String text) throws IOException
	{
		for (int i = 0; i < text.length(); ++i) {
			char c = text.charAt(i);
			switch (c) {
			case '&': out.write("&amp;"); break;
			case '<': out.write("&lt;"); break;
			case '>': out.write("&gt;"); break;
			case '"': out.write("&quot;"); break;
			default: out.write(c);
			}
		}
	}

	/** Writes a character reference: hexadecimal for 'x', else decimal. */
	public void writeChar(char c, char radix) throws IOException
	{
		out.write(radix == 'x' ? "&#x" + Integer.toHexString(c) + ";" : "&#" + (int) c + ";");
	}

	/** Writes characters; a blank is written as one that the browser keeps. */
	public void writeChars(char... chars) throws IOException
	{
		for (int i = 0; i < chars.length; ++i) {
			if (chars[i] == ' ')
				out.write("&nbsp;");
			else
				writeText(String.valueOf(chars[i]));
		}
	}

	/** Adds "name:value;"; nothing for a null value. */
	public static void addStyle(Writer content, String name, String value) throws IOException
	{
		if (value != null)
			content.write(name + ":" + value + ";");
	}

	public static void appendStyle(Writer content, String name, String value) throws IOException
	{
		addStyle(content, name, value);
	}

	private void writeIndent(int indent) throws IOException
	{
		for (int i = 0; i < indent; ++i)
			out.write('\t');
	}
}
