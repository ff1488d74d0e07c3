package com.tf.writefilter.html.ex;

import com.tf.writefilter.xmlmodel.w.NumberingProperties;
import com.tf.writefilter.xmlmodel.w.ParagraphBorders;
import com.tf.writefilter.xmlmodel.w.TextBoxContent;

import java.io.IOException;

public class TextBoxWriter
{
	/**
	 * Writes the paragraphs of a text box as a flow of their own: the list and border box
	 * around it are set aside and then restored.
	 */
	public static void writeTextBox(HtmlTagWriter html, TextBoxContent textBox, ExportContext ctx)
			throws IOException
	{
		NumberingProperties numbering = ctx.getPreviousNumbering();
		ParagraphBorders border = ctx.getCurrentBorder();
		ctx.setPreviousNumbering(null);
		ctx.setCurrentBorder(null);
		ParagraphWriter.writeParagraphs(textBox.getParagraphs(), html, ctx);
		ctx.setPreviousNumbering(numbering);
		ctx.setCurrentBorder(border);
	}
}
