/*
 * Checks the HTML export end to end: each test fills a fresh WordDocument, runs
 * HtmlExporter.export into a string and searches the page for expected fragments, while a few
 * tests call ParagraphWriter, RunHtmlWriter, StyleResolver or ExportContext directly. The tags
 * helper strips attributes so that element nesting can be compared apart from CSS, and set fills
 * any ElementProperties from key and value pairs. Expected numbers follow the units of the model,
 * such as twips, tenths of a point and 240ths of a line.
 */
package com.tf.writefilter.html.ex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tf.drawing.Shape;
import com.tf.writefilter.Debug;
import com.tf.writefilter.drawing.DrawingContent;
import com.tf.writefilter.drawing.ShapeBounds;
import com.tf.writefilter.drawing.ShapeData;
import com.tf.writefilter.xmlmodel.ColorValue;
import com.tf.writefilter.xmlmodel.aml.Annotation;
import com.tf.writefilter.xmlmodel.w.*;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HtmlExporterTest
{
	/**
	 * JUnit gives each test a new empty folder, so the image file checked by the drawing test can
	 * only come from that test's export.
	 */
	@Rule
	public TemporaryFolder images = new TemporaryFolder();

	/**
	 * JUnit 4 makes a new instance for each test method, so every test starts from an empty
	 * document with no styles, paragraphs or numbering.
	 */
	private WordDocument doc = new WordDocument();

	@Test
	public void exportWritesAStyleRuleForEachStyleAndTheBody() throws IOException
	{
		BorderLine line = new BorderLine("solid", 1f, 0xFF0000, 4f);
		doc.getStyles().add(new Style("Base", null,
				set(new ParagraphProperties(), ParagraphProperties.BORDER, new ParagraphBorders(line, line, line, line)), null));
		doc.getStyles().add(new Style("Boxed", "Base", new ParagraphProperties(), new RunProperties()));
		doc.getStyles().add(new CharacterStyle("Strong", null, set(new RunProperties(), RunProperties.BOLD, true)));
		doc.getStyles().add(new CharacterStyle("x</style><i>", null, new RunProperties()));
		doc.getParagraphs().add(new Paragraph(null, text("one")));
		String html = export();
		// The style id is escaped by cssIdentifier: '<' becomes "\3c ", '/' "\2f " and '>' "\3e ",
		// and the escape's own trailing blank plus the " {" after it gives the double space before
		// the brace.
		assertTrue(html.contains(".x\\3c \\2f style\\3e \\3c i\\3e  {font-size:10.0pt;}"));
		// Boxed sets no border itself, so its border and padding must come through StyleResolver
		// from Base via basedOn; each side is 1pt solid red with 4pt to the text.
		assertTrue(html.contains(".Boxed {margin-top:0pt;margin-bottom:0pt;border-top:solid 1.0pt #ff0000;"
				+ "border-right:solid 1.0pt #ff0000;border-bottom:solid 1.0pt #ff0000;border-left:solid 1.0pt #ff0000;"
				+ "padding:4.0pt 4.0pt 4.0pt 4.0pt;font-size:10.0pt;}"));
		assertTrue(html.contains(".Strong {font-size:10.0pt;font-weight:bold;}"));
		// Removing all whitespace and every ".name {...}" rule leaves only the page skeleton,
		// proving the style rules sit inside the style element and the body holds just the one
		// paragraph.
		assertEquals("<html><head><style></style></head><body><p>one</p></body></html>", tags(html).replaceAll("\\s|\\.[^{}]+\\{[^}]*\\}", ""));
	}

	@Test
	public void paragraphWritesItsOwnPropertiesAsCss() throws IOException
	{
		BorderLine line = new BorderLine("solid", 1f, 0, 0f);
		ParagraphProperties pp = set(new ParagraphProperties(), ParagraphProperties.JUSTIFICATION, 3,
				ParagraphProperties.LINE_SPACING, new LineSpacing(0, 360),
				ParagraphProperties.SPACING_BEFORE, new Measure(240, 0),
				ParagraphProperties.SPACING_AFTER, new Measure(150, 2),
				ParagraphProperties.INDENT_LEFT, new Measure(100, 1),
				ParagraphProperties.INDENT_FIRST_LINE, new Measure(-360, 0),
				ParagraphProperties.SHADING, new Shading(new ColorValue(0xFFFF00)),
				ParagraphProperties.BORDER, new ParagraphBorders(line, null, null, null));
		pp.setStyleId("Body");
		doc.getParagraphs().add(new Paragraph(pp, text("x")));
		doc.getParagraphs().add(new Paragraph(new ParagraphProperties()));
		String html = export();
		assertTrue(html.contains("class=\"Body\""));
		assertTrue(html.contains("align=\"justify\""));
		// Worked numbers: 360 in 240ths of a line is 150%, 240 twips is 12pt, 100 tenths of a
		// point is 10pt and -360 twips is -18pt; the border has only a top line, so the other
		// sides are expected as none.
		assertTrue(html.contains("style=\"line-height:150.0%;margin-top:12.0pt;margin-bottom:27.0pt;margin-left:10.0pt;"
				+ "text-indent:-18.0pt;text-align:justify;text-justify:inter-ideograph;border-top:none;border-right:none;"
				+ "border-bottom:none;border-left:none;padding:none;background:#ffff00;\""));
		// A paragraph with properties but no runs is still expected to be written, holding
		// non-breaking blanks so the browser keeps its height.
		assertTrue(html.contains("<p style=\"margin-top:0pt;margin-bottom:0pt;\">&nbsp;&nbsp;</p>"));
	}

	@Test
	public void lineSpacingRulesAndPointMargins() throws IOException
	{
		doc.getParagraphs().add(new Paragraph(set(new ParagraphProperties(), ParagraphProperties.LINE_SPACING, new LineSpacing(1, 300),
				ParagraphProperties.SPACING_BEFORE, new Measure(60, 1)), text("a")));
		doc.getParagraphs().add(new Paragraph(set(new ParagraphProperties(), ParagraphProperties.LINE_SPACING, new LineSpacing(2, 240)), text("b")));
		String html = export();
		// Rule 1 (at least) with 300 twips is expected as 15pt, and 60 tenths of a point as a 6pt
		// top margin.
		assertTrue(html.contains("mso-line-height-alt:15.0pt;margin-top:6.0pt;"));
		assertTrue(html.contains("line-height:12.0pt;mso-line-height-rule:exactly;"));
	}

	@Test
	public void indentTrackingKeepsANegativeIndent() throws IOException
	{
		ExportContext ctx = new ExportContext(doc, "", "");
		ctx.setIndentTracking(true);
		ParagraphWriter.writeParagraph(new Paragraph(set(new ParagraphProperties(),
				ParagraphProperties.INDENT_FIRST_LINE, new Measure(-45, 1))), new HtmlTagWriter(new StringWriter()), ctx, 0);
		// -45 tenths of a point is -4.5pt; with tracking on, the context keeps it as the positive
		// 4.5.
		assertEquals(4.5f, ctx.getNegativeIndent(), 0f);
	}

	@Test
	public void listsNestCloseAndGoOnCountingWhenInterrupted() throws IOException
	{
		doc.getNumbering().addAbstractNum(1, new AbstractNumbering(new ListLevel("%1.", 0, 1), new ListLevel("%2.", 4, 1)));
		doc.getNumbering().addAbstractNum(2, new AbstractNumbering(new ListLevel("o", 23, null)));
		doc.getNumbering().addNum(1, new NumberingInstance(1));
		doc.getNumbering().addNum(2, new NumberingInstance(2));
		List body = doc.getParagraphs();
		body.add(item(1, 0, "a"));
		body.add(item(1, 1, "b"));
		body.add(item(1, 1, "b"));
		body.add(item(1, 0, "c"));
		body.add(new Paragraph(null, text("p")));
		body.add(item(1, 0, "d"));
		body.add(item(1, 1, "e"));
		body.add(item(2, 0, "f"));
		body.add(item(1, 0, "g"));
		String html = export();
		// Level 1 items open an ol nested in the level 0 list, a plain paragraph closes all open
		// lists, and switching to numId 2 closes the ol before opening a ul.
		assertTrue(tags(html).contains("<body>\n<ol><li><p>a</p></li><ol><li><p>b</p></li><li><p>b</p></li></ol><li><p>c</p></li></ol>"
				+ "<p>p</p><ol><li><p>d</p></li><ol><li><p>e</p></li></ol></ol><ul><li><p>f</p></li></ul><ol><li><p>g</p></li></ol></body>"));
		List starts = new ArrayList();
		for (Matcher m = Pattern.compile("<ol(?:[^>]*start=\"(\\d+)\")?[^>]*>").matcher(html); m.find();)
			starts.add(m.group(1));
		// Only reopened lists carry start: "d" follows "a" and "c" at level 0, so getListStart
		// gives 2 + 1 = 3; "e" gets none because writing "c" at level 0 cleared the deeper counts
		// in setListLevel; "g" follows "d", giving 4.
		assertEquals("[null, null, 3, null, 4]", starts.toString());
		assertTrue(html.contains("type=\"a\""));
		// Number format 4 maps to the type attribute "a", and the bullet text "o" maps to circle
		// through toBulletListType.
		assertTrue(html.contains("<ul style=\"list-style-type:circle;\" type=\"circle\">"));
	}

	@Test
	public void paragraphsWithOneBorderShareOneBox() throws IOException
	{
		BorderLine line = new BorderLine("solid", 1f, 0, 2f);
		ParagraphBorders box = new ParagraphBorders(line, line, line, line);
		ParagraphBorders other = new ParagraphBorders(line, null, line, null);
		for (int i = 0; i < 3; ++i)
			doc.getParagraphs().add(new Paragraph(set(new ParagraphProperties(), ParagraphProperties.BORDER, box), text("1")));
		doc.getParagraphs().add(new Paragraph(null, text("2")));
		doc.getParagraphs().add(new Paragraph(set(new ParagraphProperties(), ParagraphProperties.BORDER, box), text("3")));
		doc.getParagraphs().add(new Paragraph(set(new ParagraphProperties(), ParagraphProperties.BORDER, other), text("4")));
		String html = export();
		// Consecutive paragraphs with the same borders share one div; a paragraph without borders
		// ends it, and a different border set starts a new div.
		assertTrue(tags(html).contains("<body>\n<div><p>1</p><p>1</p><p>1</p></div><p>2</p><div><p>3</p></div><div><p>4</p></div></body>"));
		// With null right and left lines, toCssBorder gives none and toCssSpace 0, so padding
		// reads 2, 0, 2 and 0 points in top, right, bottom, left order.
		assertTrue(html.contains("<div style=\"border-top:solid 1.0pt #000000;border-right:none;border-bottom:solid 1.0pt #000000;"
				+ "border-left:none;padding:2.0pt 0.0pt 2.0pt 0.0pt;\">"));
	}

	@Test
	public void hyperlinksAndBookmarks() throws IOException
	{
		Debug.enabled = true;
		doc.getParagraphs().add(new Paragraph(null, new Annotation(3, "m"),
				new Hyperlink("a.html", text("x"), new Hyperlink("b.html", text("y"))),
				new Annotation(4, "m"), new Annotation(7, "comment")));
		String html = export();
		assertTrue(html.contains("<a href=\"a.html\">x<a href=\"b.html\">y</a></a></a></p>"));
		// The two annotations named "m" are expected to leave both an id and a name attribute on
		// the page, while the text of the type 7 annotation must not appear.
		assertTrue(html.contains("id=\"m\"") && html.contains("name=\"m\""));
		assertFalse(html.contains("comment"));
	}

	@Test
	public void runWritesItsCssAndTags() throws IOException
	{
		doc.getStyles().add(new CharacterStyle("Strong", null, set(new RunProperties(), RunProperties.BOLD, true,
				RunProperties.FONTS, new RunFonts("Arial", "Times", "Mincho", "David"))));
		RunProperties rp = set(new RunProperties(), RunProperties.ITALIC, true, RunProperties.UNDERLINE, 1,
				RunProperties.STRIKE, true, RunProperties.FONT_SIZE, 12f, RunProperties.CAPS, true,
				RunProperties.COLOR, new ColorValue(0xFF), RunProperties.SHADING, new Shading(new ColorValue(0xFFFF00)));
		rp.setStyleId("Strong");
		Run br = new Run(null, new TextContent("z"));
		br.setBreakType(1);
		doc.getParagraphs().add(new Paragraph(null, new Run(rp, new TextContent("a<b")), br, new Run(null, new Tab()),
				new Run(set(new RunProperties(), RunProperties.WEB_HIDDEN, true), new TextContent("hidden")),
				new Run(null, new Symbol("Wingdings", '\uF0B7'))));
		String html = export();
		// The run's tags open in the order b, i, u, s before its span; the "<" in the text is
		// escaped, a break type of 1 writes br before the text, and a web-hidden run keeps an
		// empty span.
		assertTrue(tags(html).contains("<p><b><i><u><s><span>a&lt;b</span></s></u></i></b><br>z          <span></span><span>&#xb7;</span></p>"));
		assertTrue(html.contains("style=\"font-size:12.0pt;text-underline:single;text-line-through:single;text-decoration:underline line-through;"
				+ "font-style:italic;text-transform:uppercase;color:#0000ff;background:#ffff00;font-family:Arial;\""));
		// Bold comes from the character style Strong, which the run names through setStyleId,
		// while its shading also appears as a bgcolor attribute.
		assertTrue(html.contains("class=\"Strong\"") && html.contains("bgcolor=\"#ffff00\""));
		assertTrue(html.contains("<span style=\"font-family:Wingdings;\">"));
	}

	@Test
	public void fontFamilyFollowsTheScriptUpTheCharacterStyles() throws IOException
	{
		doc.getStyles().add(new CharacterStyle("Base", null, set(new RunProperties(),
				RunProperties.FONTS, new RunFonts("Arial", "Times", "Mincho", "David"))));
		doc.getStyles().add(new CharacterStyle("Child", "Base", set(new RunProperties(),
				RunProperties.FONTS, new RunFonts(null, null, null, null))));
		RunProperties rp = new RunProperties();
		rp.setStyleId("Child");
		StyleResolver sr = new StyleResolver(doc);
		String[] fonts = new String[5];
		// The five probes are Latin, a CJK ideograph, a Hebrew letter, an accented Latin letter
		// and an empty string.
		String[] texts = { "a", "\u6F22", "\u05E9", "\u00E9", "" };
		for (int i = 0; i < 5; ++i)
			fonts[i] = RunHtmlWriter.getFontFamilyForChar(rp, texts[i], sr, "Child");
		// Child's fonts are all null, so each lookup climbs to Base; the expected mapping gives
		// the first font to plain Latin and to empty text, the second to the accented letter, the
		// third to CJK and the fourth to Hebrew.
		assertEquals("[Arial, Mincho, David, Times, Arial]", java.util.Arrays.toString(fonts));
	}

	@Test
	public void styleResolutionFollowsBasedOnAndEndsAtAMissingStyle()
	{
		doc.getStyles().add(new Style("A", null, set(new ParagraphProperties(), ParagraphProperties.JUSTIFICATION, 2), null));
		doc.getStyles().add(new Style("B", "A", new ParagraphProperties(), null));
		doc.getStyles().add(new Style("C", "Missing", new ParagraphProperties(), null));
		StyleResolver sr = new StyleResolver(doc);
		assertEquals(2, sr.resolve(new ParagraphProperties(), ParagraphProperties.JUSTIFICATION, "B"));
		assertEquals(1, sr.resolve(set(new ParagraphProperties(), ParagraphProperties.JUSTIFICATION, 1), ParagraphProperties.JUSTIFICATION, "B"));
		// C is based on a style the document lacks, so getStyle returns null, the loop in resolve
		// stops and nothing is found.
		assertNull(sr.resolve(new ParagraphProperties(), ParagraphProperties.JUSTIFICATION, "C"));
	}

	@Test
	public void fieldWritesItsResultNotItsInstruction() throws IOException
	{
		doc.getParagraphs().add(new Paragraph(null, new Run(null, new FieldChar(0)), text("PAGE"),
				new Run(null, new FieldChar(1)), text("7"), new Run(null, new FieldChar(2)), text("!")));
		// handleFieldRun drops the "PAGE" run because it precedes the separate char, endField
		// writes the kept "7", and "!" after the field follows it normally.
		assertTrue(export().contains(">7!</p>"));
	}

	@Test
	public void drawingIsExportedAndItsTextBoxLeavesTheListAsItWas() throws IOException
	{
		doc.getNumbering().addAbstractNum(1, new AbstractNumbering(new ListLevel("%1.", 0, 1)));
		doc.getNumbering().addNum(1, new NumberingInstance(1));
		ShapeData box = new ShapeData(new Shape(8, new ShapeBounds(100, 100)), new TextBoxContent(new Paragraph(null, text("boxed"))));
		ShapeData group = new ShapeData(new Shape(7, new ShapeBounds(1440, 720)), null, box);
		doc.getParagraphs().add(new Paragraph(set(new ParagraphProperties(), ParagraphProperties.NUMBERING,
				new NumberingProperties(1, 0)), new Run(null, new DrawingContent(group))));
		doc.getParagraphs().add(item(1, 0, "next"));
		String html = export();
		// The text box's paragraphs run with numbering and border set aside by TextBoxWriter and
		// then restored, so "next" still continues the same ol.
		assertTrue(tags(html).contains("<ol><li><p><img><v:shape><v:textbox><p>boxed</p></v:textbox></v:shape></p></li><li><p>next</p></li></ol>"));
		// The group is 1440 by 720 twips; toPixels gives 1440 * 96 / 1440 = 96 and 720 * 96 / 1440
		// = 48.
		assertTrue(html.contains("src=\"img/7.png\"") && html.contains("width=\"96\"") && html.contains("height=\"48\""));
		assertTrue(html.contains("<v:shape id=\"8\">"));
		assertTrue(new File(images.getRoot(), "7.png").isFile());
	}

	@Test
	public void rubyWritesItsBaseAndText() throws IOException
	{
		Ruby ruby = new Ruby(new RubyProperties(1), new RubyBase(text("\u6F22")),
				new RubyText(new Run(set(new RunProperties(), RunProperties.FONT_SIZE, 5f), new TextContent("kan"))));
		doc.getParagraphs().add(new Paragraph(null, new Run(null, ruby)));
		// Alignment 1 indexes RUBY_ALIGNMENTS to "distribute-letter", and the ruby text's 5pt size
		// is expected on the rt element.
		assertTrue(export().contains("<ruby ruby-align=\"distribute-letter\">\u6F22<rp>(</rp><rt style=\"font-size:5.0pt;\">kan</rt><rp>)</rp></ruby>"));
	}

	private String export() throws IOException
	{
		StringWriter out = new StringWriter();
		// The image directory ends with a separator, as ExportContext expects, while the page
		// refers to images with the "img/" prefix.
		HtmlExporter.export(doc, out, images.getRoot().getPath() + File.separator, "img/");
		return out.toString();
	}

	/** The HTML with its attributes left out. */
	private static String tags(String html)
	{
		// Only the tag name, with an optional slash and any colon as in v:shape, is kept;
		// attributes are dropped.
		return html.replaceAll("<(/?[\\w:]+)[^>]*>", "<$1>");
	}

	private static <T extends ElementProperties> T set(T props, Object... keysAndValues)
	{
		// The arguments are read in key and value pairs, so an odd count fails with an index out
		// of bounds on the last key.
		for (int i = 0; i < keysAndValues.length; i += 2)
			props.setProperty(keysAndValues[i], keysAndValues[i + 1]);
		return props;
	}

	private static Run text(String text)
	{
		return new Run(null, new TextContent(text));
	}

	private static Paragraph item(int numId, int level, String text)
	{
		// Builds a list item paragraph whose numbering property names the list instance and the
		// level of the item.
		return new Paragraph(set(new ParagraphProperties(), ParagraphProperties.NUMBERING,
				new NumberingProperties(numId, level)), text(text));
	}
}
