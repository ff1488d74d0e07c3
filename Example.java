/*
 * Builds a WordDocument in code and prints it as HTML on standard output, encoded as UTF-8. It
 * registers three styles, a two-level numbered list definition and its instance. It then adds a
 * heading, four list items at depths 0 and 1, and a paragraph that mixes a bold run, a style-based
 * run and a link. The helpers run and item create fresh properties on each call.
 */
import com.tf.writefilter.html.ex.HtmlExporter;
import com.tf.writefilter.xmlmodel.w.*;

import java.io.OutputStreamWriter;

/** Builds a small document, as the word processor would, and prints it as HTML. */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		WordDocument doc = new WordDocument();

		RunProperties normalRun = new RunProperties();
		normalRun.setProperty(RunProperties.FONT_NAME, "Georgia");
		doc.getStyles().add(new Style("Normal", null, new ParagraphProperties(), normalRun));
		ParagraphProperties heading = new ParagraphProperties();
		heading.setProperty(ParagraphProperties.JUSTIFICATION, 1);
		RunProperties headingRun = new RunProperties();
		// The value must be a Float, because getFontSize casts to Float; an int 16 would make that
		// cast throw ClassCastException.
		headingRun.setProperty(RunProperties.FONT_SIZE, 16f);
		doc.getStyles().add(new Style("Heading", "Normal", heading, headingRun));
		RunProperties emphasis = new RunProperties();
		emphasis.setProperty(RunProperties.ITALIC, true);
		doc.getStyles().add(new CharacterStyle("Emphasis", null, emphasis));

		// Level 0 is decimal and level 1 lower-letter, both starting at 1; item depths must stay
		// below 2, because getLevel indexes the array.
		doc.getNumbering().addAbstractNum(1, new AbstractNumbering(
				new ListLevel("%1.", 0, 1), new ListLevel("%2.", 4, 1)));
		doc.getNumbering().addNum(1, new NumberingInstance(1));

		ParagraphProperties title = new ParagraphProperties();
		title.setStyleId("Heading");
		doc.getParagraphs().add(new Paragraph(title, run(null, "Export example")));
		doc.getParagraphs().add(item(0, "First item"));
		doc.getParagraphs().add(item(1, "Nested item"));
		doc.getParagraphs().add(item(1, "Another nested item"));
		// Recorded through ExportContext.setListLevel, the counts go 1, then 1.1 and 1.2, then 2
		// with depth 1 cleared.
		doc.getParagraphs().add(item(0, "Second item"));

		RunProperties bold = new RunProperties();
		bold.setProperty(RunProperties.BOLD, true);
		RunProperties styled = new RunProperties();
		styled.setStyleId("Emphasis");
		doc.getParagraphs().add(new Paragraph(null, run(bold, "Bold, "), run(styled, "emphasis "),
				new Hyperlink("https://example.org/", run(null, "and a link"))));

		HtmlExporter.export(doc, new OutputStreamWriter(System.out, "UTF-8"), "", "");
	}

	private static Run run(RunProperties props, String text)
	{
		return new Run(props, new TextContent(text));
	}

	private static Paragraph item(int level, String text)
	{
		ParagraphProperties props = new ParagraphProperties();
		props.setProperty(ParagraphProperties.NUMBERING, new NumberingProperties(1, level));
		return new Paragraph(props, run(null, text));
	}
}
