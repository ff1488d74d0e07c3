/*
 * Turns one run of a word-processing document model into HTML written through an HtmlTagWriter,
 * with writeRun as the entry point. Field-character runs, and every run after a field starts, go
 * to the ExportContext, which holds the field state between calls. Any other run opens b, i, u, s
 * and span tags as its resolved properties require, with inline CSS built by writeCharStyle and
 * getFontFamilyForChar. It then writes the run's content as text, an exported image with nested
 * text boxes, padding spaces, a symbol or a ruby group, and closes the tags in reverse order. Ruby
 * base children re-enter writeRun, so ruby runs get the same formatting and field handling.
 */
package com.tf.writefilter.html.ex;

import com.tf.drawing.Shape;
import com.tf.io.XFile;
import com.tf.writefilter.drawing.DrawingContent;
import com.tf.writefilter.drawing.ExportedImage;
import com.tf.writefilter.drawing.ImageExporter;
import com.tf.writefilter.drawing.ShapeBounds;
import com.tf.writefilter.drawing.ShapeData;
import com.tf.writefilter.html.HtmlConstants;
import com.tf.writefilter.html.HtmlUtil;
import com.tf.writefilter.xmlmodel.w.CharacterStyle;
import com.tf.writefilter.xmlmodel.w.FieldChar;
import com.tf.writefilter.xmlmodel.w.Hyperlink;
import com.tf.writefilter.xmlmodel.w.ParagraphContent;
import com.tf.writefilter.xmlmodel.w.Ruby;
import com.tf.writefilter.xmlmodel.w.RubyBase;
import com.tf.writefilter.xmlmodel.w.RubyProperties;
import com.tf.writefilter.xmlmodel.w.RubyText;
import com.tf.writefilter.xmlmodel.w.Run;
import com.tf.writefilter.xmlmodel.w.RunContent;
import com.tf.writefilter.xmlmodel.w.RunFonts;
import com.tf.writefilter.xmlmodel.w.RunProperties;
import com.tf.writefilter.xmlmodel.w.Shading;
import com.tf.writefilter.xmlmodel.w.Style;
import com.tf.writefilter.xmlmodel.w.Symbol;
import com.tf.writefilter.xmlmodel.w.Tab;
import com.tf.writefilter.xmlmodel.w.TextContent;
import com.tf.writefilter.xmlmodel.ColorValue;

import java.awt.Color;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

public class RunHtmlWriter implements HtmlConstants {

    /**
     * Writes one run and closes every tag it opens before returning, so callers can emit sibling
     * runs in sequence. A null run prints the current stack trace and writes nothing.
     */
    protected static void writeRun(Run run, HtmlTagWriter html, ExportContext ctx)
            throws IOException {
        if (run == null) {
            Thread.dumpStack();
            return;
        }

        RunContent content = run.getContent();
        // A field-character run writes nothing itself: type 0 calls startField, type 1 passes the
        // run to handleFieldRun, type 2 calls endField with the writer, and any other type is
        // ignored.
        if (content instanceof FieldChar) {
            int type = ((FieldChar) content).getType();
            switch (type) {
                case 0:
                    ctx.startField(run);
                    break;
                case 1:
                    ctx.handleFieldRun(run);
                    break;
                case 2:
                    ctx.endField(run, html);
                    break;
            }

            return;
        } else if (ctx.isInField()) {
            ctx.handleFieldRun(run);
            return;
        }

        RunProperties rp = run.getProperties();
        boolean bold = false;
        boolean italic = false;
        boolean underline = false;
        boolean strike = false;

        if (rp != null) {
            String styleId = rp.getStyleId();
            StyleResolver resolver = ctx.getStyleResolver();
            // Collects the class and style attributes for the span that wraps the content; the
            // span is opened only after the b/i/u/s tags, so it nests innermost.
            Map styleAtts = new HashMap();

            StringWriter sb = new StringWriter();
            if (rp.getStyleId() != null) {
                styleAtts.put("class", rp.getStyleId());
            }

            // Passing false means only properties set directly on the run go into the inline CSS;
            // bold, italic, underline and strike inherited from styles are handled by the resolved
            // checks below as HTML tags.
            writeCharStyle(sb, rp, resolver, styleId, false);

            // With no direct font name, a font is picked from the run fonts by the script of the
            // first text character; non-text content uses a single space for this lookup.
            if (rp.getFontName() == null) {
                String s = " ";
                if (content instanceof TextContent) {
                    s = ((TextContent) content).getText();
                }

                String fontName = getFontFamilyForChar(rp, s, resolver, styleId);
                if (fontName != null) {
                    HtmlTagWriter.appendStyle(sb, "font-family", fontName);
                }
            }

            styleAtts.put("style", sb.toString());

            // These checks use the resolver, so a run that inherits bold from its style still gets
            // a b tag even though its inline CSS may lack font-weight.
            Boolean b = (Boolean) resolver.resolve(rp, RunProperties.BOLD, styleId);
            if (b != null && b) {
                html.openTag("b", 0, false);
                bold = true;
            }

            b = (Boolean) resolver.resolve(rp, RunProperties.ITALIC, styleId);
            if (b != null && b) {
                html.openTag("i", 0, false);
                italic = true;
            }

            // Any underline value other than 0 opens a u tag; 0 counts as no underline.
            Integer ui = (Integer) resolver.resolve(rp, RunProperties.UNDERLINE, styleId);
            if (ui != null && ui.intValue() != 0) {
                html.openTag("u", 0, false);
                underline = true;
            }

            Boolean st = (Boolean) resolver.resolve(rp, RunProperties.STRIKE, styleId);
            Boolean dst = (Boolean) resolver.resolve(rp, RunProperties.DOUBLE_STRIKE, styleId);
            // Single strike wins over double strike: when both resolve to true, only one s tag is
            // opened, styled with LINE_THROUGH_STYLES[0].
            if (st != null || dst != null) {
                if (st != null && st) {
                    Map map = new HashMap();
                    sb = new StringWriter();
                    HtmlTagWriter.appendStyle(sb, "text-line-through", LINE_THROUGH_STYLES[0]);
                    map.put("style", sb.toString());
                    html.openTag("s", 0, map, false);
                    strike = true;
                } else if (dst != null && dst) {
                    Map map = new HashMap();
                    sb = new StringWriter();
                    HtmlTagWriter.appendStyle(sb, "text-line-through", LINE_THROUGH_STYLES[1]);
                    map.put("style", sb.toString());
                    html.openTag("s", 0, map, false);
                    strike = true;
                }
            }

            // Only direct shading is checked here, and it becomes a bgcolor attribute on the span,
            // in addition to whatever writeCharStyle wrote for the same shading.
            Shading shading = rp.getShading();
            if (shading != null) {
                Color bg = StyleUtil.toColor(shading);
                if (bg != null) {
                    styleAtts.put("bgcolor", HtmlUtil.toColorString(bg.getRGB()));
                }
            }

            html.openTag("span", 0, styleAtts, false);
        }

        Integer breakType = run.getBreakType();
        // Break types 0, 1 and 2 each become a single br before the content; other values write
        // nothing.
        if (breakType != null) {
            int br = breakType.intValue();
            switch (br) {
                case 0:
                case 1:
                case 2:
                    html.openTag("br", 0, false);
                    break;
            }
        }

        if (content instanceof TextContent) {
            // Text is suppressed only when webHidden is explicitly true; a null value or null
            // properties let it through.
            if (rp == null || rp.getWebHidden() == null || !rp.getWebHidden()) {
                html.writeText(((TextContent) content).getText());
            }
        } else if (content instanceof DrawingContent) {
            ShapeData shapeData = ((DrawingContent) content).getShapeData();
            if (shapeData != null) {
                writeDrawing(html, shapeData, ctx);
            }
        } else if (content instanceof Tab) {
            if (rp == null || rp.getWebHidden() == null || !rp.getWebHidden()) {
                // A tab has no HTML equivalent here, so it is written as ten spaces.
                html.writeText("          ");
            }
        } else if (content instanceof Symbol) {
            if (rp == null || rp.getWebHidden() == null || !rp.getWebHidden()) {
                Map map = new HashMap();
                StringWriter style1 = new StringWriter();
                HtmlTagWriter.appendStyle(style1, "font-family", ((Symbol) content).getFont());
                map.put("style", style1.toString());
                html.openTag("span", 0, map, false);
                // Only the low 8 bits of the symbol's char are written, e.g. 0xF0A7 becomes 0xA7,
                // inside a span carrying the symbol's own font.
                html.writeChar((char) (((Symbol) content).getChar().charValue() & 0xFF), 'x');
                html.closeTag("span", 0, false);
            }
        } else if (content instanceof Ruby) {
            writeRuby(html, (Ruby) content, ctx);
        }

        // Closing order is span, s, u, i, b, the exact reverse of the opening order; the flags
        // make sure only tags that were opened are closed.
        if (rp != null) {
            html.closeTag("span", 0, false);
            if (strike) {
                html.closeTag("s", 0, false);
            }

            if (underline) {
                html.closeTag("u", 0, false);
            }

            if (italic) {
                html.closeTag("i", 0, false);
            }

            if (bold) {
                html.closeTag("b", 0, false);
            }
        }
    }

    /**
     * Appends CSS declarations for a run's properties to sb. With includeDef true every value is
     * resolved through the resolver using styleId, and font size defaults to 10pt; with false only
     * values set on rp itself are used. Null rp appends nothing.
     */
    protected static void writeCharStyle(Writer sb, RunProperties rp, StyleResolver resolver,
            String styleId, boolean includeDef) throws IOException {
        if (rp == null) {
            return;
        }

        String fontName = null;
        if (includeDef) {
            fontName = (String) resolver.resolve(rp, RunProperties.FONT_NAME, styleId);
        } else {
            fontName = rp.getFontName();
        }

        if (fontName != null) {
            HtmlTagWriter.appendStyle(sb, "font-family", fontName);
        }

        if (includeDef) {
            RunFonts f = (RunFonts) resolver.resolve(rp, RunProperties.FONTS, styleId);
            if (f != null) {
                if (f.getAscii() != null) {
                    HtmlTagWriter.appendStyle(sb, "mso-ascii-font-family", f.getAscii());
                }

                if (f.getHAnsi() != null) {
                    HtmlTagWriter.appendStyle(sb, "mso-hansi-font-family", f.getHAnsi());
                }

                // The East Asian font also becomes the font-family when no main font name was
                // found, so East Asian text still gets a family.
                if (f.getEastAsia() != null) {
                    HtmlTagWriter.appendStyle(sb, "mso-fareast-font-family", f.getEastAsia());
                    if (fontName == null) {
                        HtmlTagWriter.appendStyle(sb, "font-family", f.getEastAsia());
                    }
                }
            }
        } else {
            if (rp.getAsciiFont() != null) {
                HtmlTagWriter.appendStyle(sb, "mso-ascii-font-family", rp.getAsciiFont());
            }

            if (rp.getHAnsiFont() != null) {
                HtmlTagWriter.appendStyle(sb, "mso-hansi-font-family", rp.getHAnsiFont());
            }

            if (rp.getEastAsiaFont() != null) {
                HtmlTagWriter.appendStyle(sb, "mso-fareast-font-family", rp.getEastAsiaFont());
                if (fontName == null) {
                    HtmlTagWriter.appendStyle(sb, "font-family", rp.getEastAsiaFont());
                }
            }
        }

        Float fontSize = null;
        if (includeDef) {
            fontSize = (Float) resolver.resolve(rp, RunProperties.FONT_SIZE, styleId);
            if (fontSize == null) {
                fontSize = new Float(10);
            }
        } else {
            fontSize = rp.getFontSize();
        }

        if (fontSize != null) {
            // The size is written as a float, so a size of 12 appears as 12.0pt.
            HtmlTagWriter.appendStyle(sb, "font-size", fontSize.floatValue() + "pt");
        }

        Integer ui = null;
        String textDecoration = "";
        if (includeDef) {
            ui = (Integer) resolver.resolve(rp, RunProperties.UNDERLINE, styleId);
        } else {
            ui = rp.getUnderline();
        }

        // The underline value indexes UNDERLINE_STYLES, so it must lie within that array; 0 adds
        // none to text-decoration and any other value adds underline.
        if (ui != null) {
            String textUnderline = UNDERLINE_STYLES[ui.intValue()];
            if (ui.intValue() == 0) {
                textDecoration += "none ";
            } else {
                textDecoration += "underline ";
            }

            // The underline colour comes from rp directly even when includeDef is true, and is
            // appended after the style name, separated by a space.
            if (rp.getUnderlineColor() != null) {
                textUnderline += " " + HtmlUtil.toColorString(rp.getUnderlineColor().getRGB());
            }

            HtmlTagWriter.appendStyle(sb, "text-underline", textUnderline);
        }

        // strike
        Boolean st = null;
        Boolean dst = null;
        if (includeDef) {
            st = (Boolean) resolver.resolve(rp, RunProperties.STRIKE, styleId);
            dst = (Boolean) resolver.resolve(rp, RunProperties.DOUBLE_STRIKE, styleId);
        } else {
            st = rp.getStrike();
            dst = rp.getDoubleStrike();
        }

        // With underline 1 and strike true, textDecoration builds up as "underline line-through";
        // with underline 0 and both strike flags false it becomes "none none". When neither value
        // is set, no text-line-through is written.
        if (st != null || dst != null) {
            if (st != null && st) {
                HtmlTagWriter.appendStyle(sb, "text-line-through", LINE_THROUGH_STYLES[0]);

                textDecoration += "line-through";
            } else if (dst != null && dst) {
                HtmlTagWriter.appendStyle(sb, "text-line-through", LINE_THROUGH_STYLES[1]);

                textDecoration += "line-through";
            } else {
                HtmlTagWriter.appendStyle(sb, "text-line-through", LINE_THROUGH_STYLES[2]);

                textDecoration += "none";
            }
        }

        // text-decoration is written only if the underline or strike block added something; an
        // empty string means neither was set.
        if (textDecoration.length() > 0) {
            HtmlTagWriter.appendStyle(sb, "text-decoration", textDecoration);
        }

        // Emphasis
        Integer emp = null;
        if (includeDef) {
            emp = (Integer) resolver.resolve(rp, RunProperties.EMPHASIS, styleId);
        } else {
            emp = rp.getEmphasis();
        }

        if (emp != null) {
            // The emphasis value indexes EMPHASIS_STYLES, so it must lie within that array.
            HtmlTagWriter.appendStyle(sb, "font-emphasize", EMPHASIS_STYLES[emp.intValue()]);
        }

        Boolean b = null;
        if (includeDef) {
            b = (Boolean) resolver.resolve(rp, RunProperties.BOLD, styleId);
        } else {
            b = rp.getBold();
        }

        if (b != null) {
            if (b.booleanValue()) {
                HtmlTagWriter.appendStyle(sb, "font-weight", "bold");
            } else {
                HtmlTagWriter.appendStyle(sb, "font-weight", "normal");
            }
        }

        b = null;
        if (includeDef) {
            b = (Boolean) resolver.resolve(rp, RunProperties.ITALIC, styleId);
        } else {
            b = rp.getItalic();
        }

        if (b != null) {
            if (b.booleanValue()) {
                HtmlTagWriter.appendStyle(sb, "font-style", "italic");
            } else {
                HtmlTagWriter.appendStyle(sb, "font-style", "normal");
            }
        }

        b = null;
        if (includeDef) {
            b = (Boolean) resolver.resolve(rp, RunProperties.HIDDEN, styleId);
        } else {
            b = rp.getHidden();
        }

        // True hides the run both in CSS and with mso-hide; false writes only mso-hide none,
        // leaving display untouched.
        if (b != null) { // hide
            if (b.booleanValue()) {
                HtmlTagWriter.appendStyle(sb, "display", "none");
                HtmlTagWriter.appendStyle(sb, "mso-hide", "all");
            } else {
                HtmlTagWriter.appendStyle(sb, "mso-hide", "none");
            }
        }

        b = null;
        if (includeDef) {
            b = (Boolean) resolver.resolve(rp, RunProperties.CAPS, styleId);
        } else {
            b = rp.getCaps();
        }

        if (b != null) { // caps
            if (b.booleanValue()) {
                HtmlTagWriter.appendStyle(sb, "text-transform", "uppercase");
            } else {
                HtmlTagWriter.appendStyle(sb, "text-transform", "none");
            }
        }

        ColorValue color = null;
        if (includeDef) {
            color = (ColorValue) resolver.resolve(rp, RunProperties.COLOR, styleId);
        } else {
            color = rp.getColor();
        }

        if (color != null) {
            HtmlTagWriter.appendStyle(sb, "color", HtmlUtil.toColorString(color.getRGB()));
        }

        Shading shading = null;
        if (includeDef) {
            shading = (Shading) resolver.resolve(rp, RunProperties.SHADING, styleId);
        } else {
            shading = rp.getShading();
        }

        if (shading != null) {
            StyleUtil.writeShading(sb, shading);
        }
    }

    /**
     * Picks a font from the resolved run fonts by the script of the first character of s; an empty
     * s uses script 0. Script 0 selects the ascii font, 1 the East Asian, 5 the complex-script and
     * 4 the hAnsi font; any other script gives no font. If the pick is null and styleId names a
     * character style, the lookup repeats with that style's run properties and based-on id,
     * walking up the chain until a font is found, a non-character style is reached or the style is
     * not found.
     */
    public static String getFontFamilyForChar(RunProperties rp, String s, StyleResolver resolver, String styleId) {
    	RunFonts f = (RunFonts) resolver.resolve(rp, RunProperties.FONTS, styleId);
    	if(f == null)
    		return null;
    	
    	byte script = s.length() == 0 ? 0 : com.tf.common.i18n.CharacterScript.getScript(s.charAt(0));
    	String fontName = null;
    	if(script == 0) {
    		fontName = f.getAscii();
    	} else if(script == 1) {
    		fontName = f.getEastAsia();
    	} else if(script == 5) {
    		fontName = f.getComplexScript();
    	} else if(script == 4) {
    		fontName = f.getHAnsi();				
    	}
    	if(fontName != null)
    		return fontName;
    	// go up to the parent
    	Style style = resolver.getStyle(styleId);
    	if(style != null && style instanceof CharacterStyle) {
    		CharacterStyle charStyle = (CharacterStyle) style;
    		if(charStyle != null) {
    			return RunHtmlWriter.getFontFamilyForChar(charStyle.getRunProperties(), s, resolver, charStyle.getBasedOn());
            }
    	}
    	
    	return null;
    }

    public static void writeDrawing(HtmlTagWriter html, ShapeData shapeData, ExportContext ctx)
            throws IOException {
        Shape shape = shapeData.getShape();
        if (shape != null) {
            String shapeId = shape.getId() + "";

            // The image path is built from the context's image directory and the shape id, so each
            // shape id gets its own image file name.
            ExportedImage image = ImageExporter.export(shape, ctx.getImageDirectory() + shapeId);

            String iname = new XFile(image.getPath()).getName();
            // The src is the context's URL prefix plus only the exported file's name, not its full
            // path.
            String relPath = ctx.getImageUrlPrefix() + iname;

            Map atts = new HashMap();
            atts.put("src", relPath);
            ShapeBounds bounds = (ShapeBounds) shape.getBounds();

            int w = bounds.getWidth();
            int h = bounds.getHeight();
            // Width and height attributes come from the exported image and are set only when the
            // shape bounds are positive in that dimension.
            if (w > 0) {
                if (HtmlUtil.toPixels(w) < 10) {
                    w = 10;
                }

                atts.put("width", image.getWidth() + "");
            }
            if (h > 0) {
                if (HtmlUtil.toPixels(h) < 10) {
                    h = 10;
                }

                atts.put("height", image.getHeight() + "");
            }

            html.openTag("img", 0, atts, false);

            // After the image, text boxes inside the shape or its children are written as markup
            // following the img tag.
            writeShape(html, shapeData, ctx);
        }
    }

    /**
     * Walks the shape tree depth first; only leaf shapes that have a text box produce output, a
     * v:shape with the shape id wrapping a v:textbox. A shape with children never writes its own
     * text box.
     */
    private static void writeShape(HtmlTagWriter html, ShapeData shapeData, ExportContext ctx)
            throws IOException {
        int childCount = shapeData.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                ShapeData childData = shapeData.getChild(i);
                writeShape(html, childData, ctx);
            }
        } else if (shapeData.getTextBox() != null) {
            // text box
            Map map = new HashMap();
            map.put("id", shapeData.getShape().getId() + "");
            html.openTag("v:shape", 0, map, false);
            html.openTag("v:textbox", 0, false);

            TextBoxWriter.writeTextBox(html, shapeData.getTextBox(), ctx);

            html.closeTag("v:textbox", 0, false);
            html.closeTag("v:shape", 0, false);
        }

    }

    /**
     * Writes a ruby element whose ruby-align attribute comes from RUBY_ALIGNMENTS; alignments 1 to
     * 5 are used as the index and any other value, or missing properties, falls back to index 0.
     */
    public static void writeRuby(HtmlTagWriter html, Ruby rb,
            ExportContext ctx) throws IOException {
        RubyProperties rubyProps = rb.getProperties();
        int align = 0;
        if (rubyProps != null) {
            switch (rubyProps.getAlignment()) {
                case 1:
                    align = 1;
                    break;
                case 2:
                    align = 2;
                    break;
                case 3:
                    align = 3;
                    break;
                case 4:
                    align = 4;
                    break;
                case 5:
                    align = 5;
                    break;
            }
        }

        Map styleAtts = new HashMap();
        styleAtts.put("ruby-align", RUBY_ALIGNMENTS[align]);

        html.openTag("ruby", 0, styleAtts, false);

        // The base is written before the ruby text so the annotation follows the text it
        // annotates; either part may be missing.
        RubyBase rubyBase = rb.getBase();
        if (rubyBase != null) {
            writeRubyBase(html, rubyBase, ctx);
        }

        RubyText rubyText = rb.getRubyText();
        if (rubyText != null) {
            writeRubyText(html, rubyText, ctx);
        }

        html.closeTag("ruby", 0, false);
    }

    /**
     * Each base child goes back through writeRun or the paragraph hyperlink writer, so base text
     * keeps its full formatting; other child types are printed to standard error and skipped.
     */
    private static void writeRubyBase(HtmlTagWriter html, RubyBase rb,
            ExportContext ctx) throws IOException {
        int childCount = rb.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ParagraphContent child = rb.getChild(i);
            if (child instanceof Run) {
                writeRun((Run) child, html, ctx);
            } else if (child instanceof Hyperlink) {
                ParagraphWriter.writeHyperlink(html, (Hyperlink) child, ctx);
            } else {
                System.err.println(child);
            }
        }
    }

    /**
     * Wraps the annotation in rp parentheses around an rt element; rt opens at the first Run
     * child, so its font size comes from that run only. With no Run children nothing is written,
     * which the first flag tracks. Only plain text is written inside rt; other content goes to
     * standard error.
     */
    private static void writeRubyText(HtmlTagWriter html, RubyText rt,
            ExportContext ctx) throws IOException {
        int childCount = rt.getChildCount();
        boolean first = true;
        for (int i = 0; i < childCount; i++) {
            ParagraphContent child = rt.getChild(i);
            if (child instanceof Run) {
                if (first) {
                    html.openTag("rp", 0, false);
                    html.writeText("(");
                    html.writeEndTag("rp", 0);
                    html.openTag("rt", 0, getRubyTextAttributes(((Run) child).getProperties()),false);
                    first = false;
                }

                RunContent content = ((Run) child).getContent();
                if (content instanceof TextContent) {
                    html.writeText(((TextContent) content).getText());
                } else {
                    System.err.println(child);
                }
            } else {
                System.err.println(child);
            }
        }

        if (!first) {
            html.writeEndTag("rt", 0);
            html.openTag("rp", 0, false);
            html.writeText(")");
            html.writeEndTag("rp", 0);
        }
    }
    
    /**
     * Returns a style attribute holding only the font size, e.g. 9 gives font-size:9.0pt; and null
     * when there are no properties or no size, in which case rt gets no attributes.
     */
    private static Map getRubyTextAttributes(RunProperties rp) throws IOException {
        Map atts = null;
        if (rp != null) {
            Float fontSize = rp.getFontSize();
            if (fontSize != null) {
                atts = new HashMap();
                atts.put("style", "font-size:" + fontSize.floatValue() + "pt;");
            }
        }
        return atts;
    }
}
