package com.tf.writefilter.html.ex;

import com.tf.writefilter.xmlmodel.w.Style;
import com.tf.writefilter.xmlmodel.w.WordDocument;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;

/** The filter's entry: writes a document as an HTML page. */
public class HtmlExporter
{
	/**
	 * @param imageDirectory where drawings are written as images, ending with a separator.
	 * @param imageUrlPrefix what the page puts before an image's file name.
	 */
	public static void export(WordDocument doc, Writer out, String imageDirectory,
			String imageUrlPrefix) throws IOException
	{
		ExportContext ctx = new ExportContext(doc, imageDirectory, imageUrlPrefix);
		HtmlTagWriter html = new HtmlTagWriter(out);
		html.startTag("html", 0, true);
		html.startTag("head", 0, true);
		html.startTag("style", 0, true);
		for (Iterator it = doc.getStyles().iterator(); it.hasNext();) {
			Style st = (Style) it.next();
			// A fresh buffer per style, so each rule holds only that style's declarations.
			StringWriter css = new StringWriter();
			ParagraphWriter.writeParagraphStyle(css, st.getParagraphProperties(),
					ctx.getStyleResolver(), st.getId(), true);
			RunHtmlWriter.writeCharStyle(css, st.getRunProperties(), ctx.getStyleResolver(),
					st.getId(), true);
			// Rules go straight to the writer, inside the style element; the escaped id keeps a
			// name like "x</style>" from ending that element.
			out.write("." + cssIdentifier(st.getId()) + " {" + css + "}\n");
		}
		html.endTag("style", 0, true);
		html.endTag("head", 0, true);
		html.startTag("body", 0, true);
		ParagraphWriter.writeParagraphs(doc.getParagraphs(), html, ctx);
		html.endTag("body", 0, true);
		html.endTag("html", 0, true);
		out.flush();
	}

	/** The id with each character other than a letter, digit, '-' or '_' written as a CSS escape. */
	private static String cssIdentifier(String id)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < id.length(); ++i) {
			char c = id.charAt(i);
			// Other characters become a backslash, their hex code and a space, e.g. '<' gives "\3c
			// "; the space ends the escape so a following hex digit is not read into it.
			if (Character.isLetterOrDigit(c) || c == '-' || c == '_')
				sb.append(c);
			else
				sb.append('\\').append(Integer.toHexString(c)).append(' ');
		}
		return sb.toString();
	}
}
