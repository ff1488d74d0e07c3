/*
 * Turns a paragraph model into HTML: a p element carrying its style name as the class, an align
 * attribute and inline CSS, with its runs, hyperlinks and anchor annotations inside. List nesting
 * and bordered boxes span several paragraphs, so the previous paragraph's numbering and the
 * current border are kept in ExportContext. Each paragraph writes only the ul/ol, li and div tags
 * needed to move from that state to its own. writeParagraphs runs this over a list of paragraphs
 * and then closes whatever the last one left open, while writeParagraphStyle builds the CSS
 * declarations from direct or style-resolved properties.
 */
package com.tf.writefilter.html.ex;

import com.tf.writefilter.Debug;
import com.tf.writefilter.UnitConverter;
import com.tf.writefilter.html.HtmlConstants;
import com.tf.writefilter.html.HtmlValueMapper;
import com.tf.writefilter.xmlmodel.w.NumberingInstance;
import com.tf.writefilter.xmlmodel.w.AbstractNumbering;
import com.tf.writefilter.xmlmodel.w.NumberingProperties;
import com.tf.writefilter.xmlmodel.w.Shading;
import com.tf.writefilter.xmlmodel.w.Numbering;
import com.tf.writefilter.xmlmodel.w.ParagraphContent;
import com.tf.writefilter.xmlmodel.w.ListLevel;
import com.tf.writefilter.xmlmodel.w.Paragraph;
import com.tf.writefilter.xmlmodel.w.ParagraphProperties;
import com.tf.writefilter.xmlmodel.w.Hyperlink;
import com.tf.writefilter.xmlmodel.w.LineSpacing;
import com.tf.writefilter.xmlmodel.w.Measure;
import com.tf.writefilter.xmlmodel.w.Run;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only static methods; the state carried from one paragraph to the next lives in the
 * ExportContext passed to each call.
 */
public class ParagraphWriter implements HtmlConstants
{
	/**
	 * Emits one paragraph in a fixed order: collect attributes and inline style, end a border box
	 * that no longer applies, adjust list nesting against the previous paragraph's numbering, open
	 * the li, open a new border box, then write the p with its content. The indent argument
	 * reaches only the p and li tags; list and div tags are written at 0.
	 */
	protected static void writeParagraph(Paragraph p, HtmlTagWriter out, ExportContext ctx,
			int indent) throws IOException
	{
		ParagraphProperties props = p.getProperties();
        Map attrs = new HashMap();
        StringWriter styleContent = new StringWriter();
        boolean openedListItem = false;

        String styleID = null;
        if (props != null) {
        	styleID = props.getStyleId();
            if (styleID != null)
                attrs.put("class", styleID);

            // Passing false reads only properties set directly on this paragraph, except the
            // border, which is resolved through the style.
            writeParagraphStyle(styleContent, p.getProperties(), ctx.getStyleResolver(), styleID, false);
    		// Only a negative first-line indent, or a negative hanging indent when no first-line
    		// indent is set, is recorded, and as a positive amount: unit 1 with value -200 gives
    		// 200 / 10 = 20. Other units only log a warning.
    		if (ctx.isIndentTracking()) {
    			Measure inden = props.getFirstLineIndent();
    			if (inden == null)
    				inden = props.getHangingIndent();
                if (inden != null && inden.getValue() < 0) {
    	        	if (inden.getUnit() == 0)
    	        		ctx.setNegativeIndent(-UnitConverter.convert(0, inden.getValue(), 2));
    	        	else if (inden.getUnit() == 1)
    	        		ctx.setNegativeIndent(-inden.getValue() / 10);
    	        	else
    	        		Debug.warn("lines 단위 처리는 아직 구현되지 않았습니다.");
            	}
    		}

            // The alignment goes out as the align attribute, apart from any text-align that the
            // style string carries.
            if (props.getAlignment() != null) {
                String aln = HtmlValueMapper.toTextAlign(props.getAlignment());
                attrs.put("align", aln);
            }
        }
        
        // Runs before any list tag is closed or opened, so an ending border div comes ahead of the
        // list tags. It leaves the current border in the context unchanged, so openBorderIfChanged
        // below still compares against the old one.
        closeBorderIfChanged(out, props, ctx.getStyleResolver(), styleID, ctx);

    	// 리스트를 처리해준다.
    	Numbering numbering = ctx.getDocument().getNumbering();
    	// Numbering may come from the paragraph's style as well as from its own properties.
    	NumberingProperties lvl =
        	(NumberingProperties) ctx.getStyleResolver().resolve(props, ParagraphProperties.NUMBERING, styleID);
    	NumberingProperties prev = ctx.getPreviousNumbering();
    	if (lvl != null && lvl.getNumId() > 0) {
    		AbstractNumbering num = getListDefinition(numbering, lvl.getNumId());
    		if (num != null) {
    			// No list was open before, so every level from 0 up to this paragraph's level is
    			// opened.
    			if (prev == null || prev.getNumId() <= 0) {
    				writeListStart(out, num, 0, lvl.getLevel(), ctx.getListStart(lvl));
    			} else {
    				// Nesting moves by levels: previous at level 0 and this one at level 2 opens
    				// levels 1 and 2; previous at 3 and this one at 1 closes levels 3 and 2; equal
    				// levels write no list tag.
    				if (lvl.getNumId() == prev.getNumId()) {
    					if (lvl.getLevel() > prev.getLevel())
    						writeListStart(out, num, prev.getLevel()+1, lvl.getLevel(), ctx.getListStart(lvl));
    					else if (lvl.getLevel() < prev.getLevel())
    						writeListEnd(out, num, prev.getLevel(), lvl.getLevel()+1);
    				} else {
    					// 숫자 매기기 정의가 변경된 경우.
    					writeListEnd(out, getListDefinition(numbering, prev.getNumId()), prev.getLevel(), 0);
    					writeListStart(out, num, 0, lvl.getLevel(), ctx.getListStart(lvl));
    				}
    			}
    			// Records the level definition now in use for this numbering.
    			ctx.setListLevel(lvl, num.getLevel(lvl.getLevel()));
    			
    	        out.startTag("li", indent, false);
    	        openedListItem = true;
    	        
	        	// Appended after the declarations from writeParagraphStyle, so it follows any
	        	// text-indent those wrote.
	        	HtmlTagWriter.addStyle(styleContent, "text-indent", "0pt");
    		}
    	} else {
			// A paragraph without numbering that follows list paragraphs closes every level of the
			// previous list.
			if (prev != null && prev.getNumId() > 0) {
				writeListEnd(out, getListDefinition(numbering, prev.getNumId()), prev.getLevel(), 0);
	    	}
    	}

    	// Stored even when null, which tells the next paragraph that no list is open.
    	ctx.setPreviousNumbering(lvl);
    	// Opens the div for this paragraph's border after the li, so the box starts inside the
    	// list item.
    	openBorderIfChanged(out, props, ctx.getStyleResolver(), styleID, ctx);

        // Lets RunHtmlWriter see the paragraph-level run properties while the children are
        // written.
        ctx.setParagraphRunProperties(props != null ? props.getRunProperties() : null);
        // The style attribute is set on every p, even to an empty string when no declaration was
        // written.
        attrs.put("style", styleContent.toString());
        out.startTag("p", indent, attrs, false);

        // Runs and hyperlinks are written in order, annotations open or close an anchor, and any
        // other child is only printed to standard error.
        int runCnt = p.getChildCount();
        for (int i = 0; i < runCnt; ++i) {
            ParagraphContent frun = p.getChild(i);
            if (frun instanceof Run) {
            	Run run = (Run)frun;
            	RunHtmlWriter.writeRun(run, out, ctx);
            } else if (frun instanceof Hyperlink) {
            	Hyperlink hlink = (Hyperlink)frun;
            	writeHyperlink(out, hlink, ctx);
            } else if (frun instanceof com.tf.writefilter.xmlmodel.aml.Annotation) {
            	com.tf.writefilter.xmlmodel.aml.Annotation note = (com.tf.writefilter.xmlmodel.aml.Annotation)frun;
            	writeAnnotation(out, note);
            } else {
                System.err.println(frun);
            }
        }

        // 내용이 없는 경우에는 공백을 넣어준다. ㅡㅡ^
        if (runCnt == 0)
        	out.writeChars(' ', ' ');
        
		// The li is closed only when this call opened it; the enclosing list tags stay open for
		// following paragraphs.
		out.endTag("p", indent, false);
		if (openedListItem)
			out.closeTag("li", indent);
	}


	/**
	 * Writes paragraphs as a flow of their own, then closes the list and border box that
	 * the last ones left open.
	 */
	protected static void writeParagraphs(List paragraphs, HtmlTagWriter out, ExportContext ctx)
			throws IOException
	{
		// Each paragraph goes at indent 0, and the context carries list and border state from one
		// to the next.
		for (int i = 0; i < paragraphs.size(); ++i)
			writeParagraph((Paragraph) paragraphs.get(i), out, ctx, 0);
		// With null properties the new border counts as null, so any open border div ends here,
		// before the lists, in the same order writeParagraph uses.
		closeBorderIfChanged(out, null, ctx.getStyleResolver(), null, ctx);
		NumberingProperties prev = ctx.getPreviousNumbering();
		if (prev != null && prev.getNumId() > 0)
			writeListEnd(out, getListDefinition(ctx.getDocument().getNumbering(), prev.getNumId()), prev.getLevel(), 0);
	}

	/**
	 * 하이퍼링크에 대한 HTML을 작성한다.
	 */
	public static void writeHyperlink(HtmlTagWriter out, Hyperlink hlink,
			ExportContext ctx) throws IOException
	{
		Map attrs = new HashMap();
		attrs.put("href", hlink.getHref());
		out.startTag("a", 0, attrs, false);
		
		// Only runs and nested hyperlinks are written inside the a element; any other child, such
		// as an annotation, is skipped.
		int cnt = hlink.getChildCount();
		for (int i = 0; i < cnt; ++i) {
			ParagraphContent frun = hlink.getChild(i);
			if (frun instanceof Run) {
				Run run = (Run)frun;
				RunHtmlWriter.writeRun(run, out, ctx);
			} else if (frun instanceof Hyperlink) {
				Hyperlink hlink2 = (Hyperlink)frun;
				writeHyperlink(out, hlink2, ctx);
			}
		}
		
		out.endTag("a", 0, false);
	}

	
	/**
	 * 숫자 매기기 정의를 뒤진다.
	 * 
	 * @param numbering 문서의 <code>Numbering</code> 인스턴스.
	 * @param id 찾으려는 숫자 매기기 아이디.
	 * @return 찾은 리스트 정의.
	 */
	private static AbstractNumbering getListDefinition(Numbering numbering, int id)
	{
		// Two-step lookup: the numId gives a numbering instance, whose abstract id gives the list
		// definition. An unknown numId yields null, which writeListStart and writeListEnd treat as
		// nothing to write.
		AbstractNumbering num = null;
		NumberingInstance numins = numbering.getNum(id);
		if (numins != null)
			num = numbering.getAbstractNum(numins.getAbstractNumId().intValue());
		return num;
	}

	/**
	 * 한 레벨이 시작됨을 출력한다.
	 */
	private static void writeListStart(HtmlTagWriter out, AbstractNumbering num, int from, int to, int start)
			throws IOException
	{
		if (num == null) return;
		// Opens levels from through to inclusive; when from is greater than to, nothing is opened.
		for (int i = from; i <= to; ++i) {
			ListLevel listDef = num.getLevel(i);

            String lvlText = listDef.getLevelText();
			// A level is a ul when it has no number format and its level text does not start with
			// a percent sign, or when its format code is 23; every other level is an ol. With a
			// null format the level text is read, so it must not be null then. writeListEnd
			// repeats this test so closing tags match.
			if ((listDef.getNumberFormat() == null && !lvlText.startsWith("%")) ||
					(listDef.getNumberFormat() != null && listDef.getNumberFormat().intValue() == 23)) {
                Map attrs = new HashMap();
                StringWriter styleContent = new StringWriter();
                String lstype =
                    HtmlValueMapper.toBulletListType(listDef.getLevelText());
                // When the level text has no bullet mapping, the ul gets no type or style.
                if (lstype != null) {
                    HtmlTagWriter.addStyle(styleContent, "list-style-type", lstype);
                    attrs.put("style", styleContent.toString());
                    attrs.put("type", lstype);
                }
            	out.startTag("ul", 0, attrs, false);
			} else {
				Map attrs = new HashMap();
                // The start passed in wins over the level's own start, and values of 1 or less add
                // no attribute. The same start goes on every level opened in this call.
                if (start > 1) {
                    attrs.put("start", start + "");
                } else if (listDef.getStart() != null && listDef.getStart().intValue() > 1) {
                    attrs.put("start", listDef.getStart().intValue() + "");
                }

                // Without a number format the ol gets at most a start attribute.
                if (listDef.getNumberFormat() != null) {
                    StringWriter styleContent = new StringWriter();
                    String lstyle = HtmlValueMapper.toListStyleType(listDef.getNumberFormat());
                    if (lstyle != null) {
                        HtmlTagWriter.addStyle(styleContent, "list-style-type", lstyle);
                        attrs.put("style", styleContent.toString());
                    }
    
                    String lstype = HtmlValueMapper.toListTypeAttribute(listDef.getNumberFormat());
                    if (lstype != null)
                        attrs.put("type", lstype);
                }

            	out.startTag("ol", 0, attrs, false);
			}
		}
	}

	/**
	 * 한 레벨이 끝남을 출력한다.
	 */
	private static void writeListEnd(HtmlTagWriter out, AbstractNumbering num, int from, int to)
			throws IOException
	{
		if (num == null) return;
		// Closes levels from down to to inclusive, innermost first: from 3 to 2 ends levels 3 and
		// 2.
		for (int i = from; i >= to; --i) {
			ListLevel listDef = num.getLevel(i);
            String lvlText = listDef.getLevelText();
			if ((listDef.getNumberFormat() == null && !lvlText.startsWith("%")) ||
					(listDef.getNumberFormat() != null && listDef.getNumberFormat().intValue() == 23))
            	out.endTag("ul", 0, false);
			else
            	out.endTag("ol", 0, false);
		}
	}
	
	
	/**
	 * Closes and opens in one step: opens a box when none was current, or ends the current div and
	 * opens one for the new border when they differ, so a null new border then yields a div with
	 * an empty style. The new border is recorded either way.
	 */
	private static void writeBorderChange(HtmlTagWriter out,
			ParagraphProperties props, StyleResolver sr, String styleId, ExportContext ctx)
		throws IOException
	{
		com.tf.writefilter.xmlmodel.w.ParagraphBorders oldBorder =
				ctx.getCurrentBorder();
		com.tf.writefilter.xmlmodel.w.ParagraphBorders newBorder =
	            (com.tf.writefilter.xmlmodel.w.ParagraphBorders)sr.resolve(props,
	            		ParagraphProperties.BORDER, styleId);
        if (oldBorder == null) {
        	if (newBorder != null)
        		writeBorderBox(out, newBorder);
        } else if (!oldBorder.isSameAs(newBorder)) {
        	out.endTag("div", 0, false);
        	writeBorderBox(out, newBorder);
        }
        ctx.setCurrentBorder(newBorder);
	}
	
	/**
	 * Ends the current border div when the resolved border differs from it, with null properties
	 * counting as no border. The context is left unchanged, so openBorderIfChanged must follow to
	 * record the new border.
	 */
	private static void closeBorderIfChanged(HtmlTagWriter out,
			ParagraphProperties props, StyleResolver sr, String styleId, ExportContext ctx)
			throws IOException
	{
		com.tf.writefilter.xmlmodel.w.ParagraphBorders oldBorder =
				ctx.getCurrentBorder();
		com.tf.writefilter.xmlmodel.w.ParagraphBorders newBorder =
            props != null ? (com.tf.writefilter.xmlmodel.w.ParagraphBorders)sr.resolve(props,
            		ParagraphProperties.BORDER, styleId) : null;
        if (oldBorder != null && !oldBorder.isSameAs(newBorder))
        	out.endTag("div", 0, false);
	}
	
	/**
	 * Opens a div for a non-null border that differs from the recorded one, then records the new
	 * border, null included, for the next paragraph to compare against.
	 */
	private static void openBorderIfChanged(HtmlTagWriter out,
			ParagraphProperties props, StyleResolver sr, String styleId, ExportContext ctx)
			throws IOException
	{
		com.tf.writefilter.xmlmodel.w.ParagraphBorders oldBorder =
				ctx.getCurrentBorder();
		com.tf.writefilter.xmlmodel.w.ParagraphBorders newBorder =
            props != null ? (com.tf.writefilter.xmlmodel.w.ParagraphBorders)sr.resolve(props,
            		ParagraphProperties.BORDER, styleId) : null;
        if (newBorder != null && !newBorder.isSameAs(oldBorder))
        	writeBorderBox(out, newBorder);
        ctx.setCurrentBorder(newBorder);
	}


	/**
	 * With a null border the div gets an empty style attribute.
	 */
	private static void writeBorderBox(HtmlTagWriter out,
			com.tf.writefilter.xmlmodel.w.ParagraphBorders brd) throws IOException
	{
		Map attrs = new HashMap();
		StringWriter styleContent = new StringWriter();
		if (brd != null) {
			HtmlTagWriter.addStyle(styleContent, "border-top", StyleUtil.toCssBorder(brd.getTop()));
			HtmlTagWriter.addStyle(styleContent, "border-right", StyleUtil.toCssBorder(brd.getRight()));
			HtmlTagWriter.addStyle(styleContent, "border-bottom", StyleUtil.toCssBorder(brd.getBottom()));
			HtmlTagWriter.addStyle(styleContent, "border-left", StyleUtil.toCssBorder(brd.getLeft()));
			HtmlTagWriter.addStyle(styleContent, "padding", StyleUtil.toCssPadding(brd));
		}
		attrs.put("style", styleContent.toString());
		out.startTag("div", 0, attrs, false);
	}

	protected static void writeParagraphStyle(Writer content,
			ParagraphProperties props, StyleResolver sr,
			String styleID, boolean checkStyleID) throws IOException
	{
    	if (props == null) return;

    	Object line;
    	if (checkStyleID)
    		line = sr.resolve(props, ParagraphProperties.LINE_SPACING, styleID);
    	else
    		line = props.getProperty(ParagraphProperties.LINE_SPACING);
    	if (line != null) {
	    	LineSpacing sp = (LineSpacing) line;
			int rule = sp.getRule();
			int val = sp.getValue();
			// Spacing values of zero or less write nothing. Rule 0 is proportional: 360 gives 360
			// / 240 * 100 = 150.0%. Rule 1 goes to an Office-specific property and rule 2 sets an
			// exact height, both converted to points.
			if (val > 0) {
				if (rule == 0) {
					// 240이 100이니까...
					HtmlTagWriter.addStyle(content, "line-height", ((val / 240.0f * 100f) + "%"));
				} else if (rule == 1) {
					HtmlTagWriter.addStyle(content, "mso-line-height-alt",
							UnitConverter.convert(0, val, 2) + "pt");
				} else if (rule == 2) {
					HtmlTagWriter.addStyle(content, "line-height",
							UnitConverter.convert(0, val, 2) + "pt");
					HtmlTagWriter.addStyle(content, "mso-line-height-rule", "exactly");
				}
			}
		}

    	if (checkStyleID)
    		line = sr.resolve(props, ParagraphProperties.SPACING_BEFORE, styleID);
    	else
    		line = props.getProperty(ParagraphProperties.SPACING_BEFORE);
		if (line != null) {
			Measure len = (Measure) line;
			int type = len.getUnit();
			// Unit 1 uses integer division, so 125 gives 12pt. Unit 2 divides before multiplying,
			// so 150 gives 150 / 100 * 18 = 18pt and the fraction of a line is dropped.
			if (type == 0) {
				HtmlTagWriter.addStyle(content, "margin-top",
						UnitConverter.convert(0, len.getValue(), 2) + "pt");
			} else if (type == 1) {
				HtmlTagWriter.addStyle(content, "margin-top",
						len.getValue() / 10 + "pt");
			} else if (type == 2) {
				// 줄 단위(1/100줄)를 한 줄 18pt로 환산한다.
				HtmlTagWriter.addStyle(content, "margin-top",
						len.getValue() / 100 * 18 + "pt");
			}
		} else {
				// An unset spacing writes an explicit 0pt margin, while a set value in any other
				// unit writes no margin.
				HtmlTagWriter.addStyle(content, "margin-top",
						"0pt");
		}

    	if (checkStyleID)
    		line = sr.resolve(props, ParagraphProperties.SPACING_AFTER, styleID);
    	else
    		line = props.getProperty(ParagraphProperties.SPACING_AFTER);
		if (line != null) {
			Measure len = (Measure) line;
			int type = len.getUnit();
			if (type == 0) {
				HtmlTagWriter.addStyle(content, "margin-bottom",
						UnitConverter.convert(0, len.getValue(), 2) + "pt");
			} else if (type == 1) {
				HtmlTagWriter.addStyle(content, "margin-bottom",
						len.getValue() / 10 + "pt");
			} else if (type == 2) {
				// 줄 단위(1/100줄)를 한 줄 18pt로 환산한다.
				HtmlTagWriter.addStyle(content, "margin-bottom",
						len.getValue() / 100 * 18 + "pt");
			}
		} else {
				HtmlTagWriter.addStyle(content, "margin-bottom",
						"0pt");
		}

    	if (checkStyleID)
    		line = sr.resolve(props, ParagraphProperties.INDENT_LEFT, styleID);
    	else
    		line = props.getProperty(ParagraphProperties.INDENT_LEFT);
		// Indents handle only units 0 and 1, and an unset indent writes no margin, unlike the
		// spacing above.
		if (line != null) {
			Measure len = (Measure) line;
			int type = len.getUnit();
			if (type == 0) {
				HtmlTagWriter.addStyle(content, "margin-left",
						UnitConverter.convert(0, len.getValue(), 2) + "pt");
			} else if (type == 1) {
				HtmlTagWriter.addStyle(content, "margin-left",
						len.getValue() / 10 + "pt");
			}
		}

    	if (checkStyleID)
    		line = sr.resolve(props, ParagraphProperties.INDENT_RIGHT, styleID);
    	else
    		line = props.getProperty(ParagraphProperties.INDENT_RIGHT);
		if (line != null) {
			Measure len = (Measure) line;
			int type = len.getUnit();
			if (type == 0) {
				HtmlTagWriter.addStyle(content, "margin-right",
						UnitConverter.convert(0, len.getValue(), 2) + "pt");
			} else if (type == 1) {
				HtmlTagWriter.addStyle(content, "margin-right",
						len.getValue() / 10 + "pt");
			}
		}

    	if (checkStyleID)
    		line = sr.resolve(props, ParagraphProperties.INDENT_FIRST_LINE, styleID);
    	else
    		line = props.getProperty(ParagraphProperties.INDENT_FIRST_LINE);
		if (line != null) {
			Measure len = (Measure) line;
			int type = len.getUnit();
			if (type == 0) {
				HtmlTagWriter.addStyle(content, "text-indent",
						UnitConverter.convert(0, len.getValue(), 2) + "pt");
			} else if (type == 1) {
				HtmlTagWriter.addStyle(content, "text-indent",
						len.getValue() / 10 + "pt");
			}
		}

		if (checkStyleID)
			line = sr.resolve(props, ParagraphProperties.JUSTIFICATION, styleID);
		else
			line = props.getProperty(ParagraphProperties.JUSTIFICATION);
		if (line != null) {
            int jc = ((Integer) line).intValue();
			String textAlign = HtmlValueMapper.toTextAlign((Integer) line);
			if (textAlign != null)
				HtmlTagWriter.addStyle(content, "text-align",
						textAlign);

			// jc values 3 and 5 get a text-justify declaration in addition to their text-align.
			if (jc == 3) {
				// 양쪽 균등 정렬; 문자 사이에서 줄을 나눈다.
				HtmlTagWriter.addStyle(content, "text-justify", "inter-ideograph");
			} else if (jc == 5) {
				// 배분 정렬
				HtmlTagWriter.addStyle(content, "text-justify", "distribute-all-lines");
			}
		}

		if (checkStyleID) {
			line = sr.resolve(props, ParagraphProperties.BORDER, styleID);
			if (line != null) {
				com.tf.writefilter.xmlmodel.w.ParagraphBorders brd =
						(com.tf.writefilter.xmlmodel.w.ParagraphBorders) line;
				HtmlTagWriter.addStyle(content, "border-top", StyleUtil.toCssBorder(brd.getTop()));
				HtmlTagWriter.addStyle(content, "border-right", StyleUtil.toCssBorder(brd.getRight()));
				HtmlTagWriter.addStyle(content, "border-bottom", StyleUtil.toCssBorder(brd.getBottom()));
				HtmlTagWriter.addStyle(content, "border-left", StyleUtil.toCssBorder(brd.getLeft()));
				HtmlTagWriter.addStyle(content, "padding", StyleUtil.toCssPadding(brd));
			}
		} else {
			line = sr.resolve(props, ParagraphProperties.BORDER, styleID);
			if (line != null) {
			HtmlTagWriter.addStyle(content, "border-top", "none");
			HtmlTagWriter.addStyle(content, "border-right", "none");
			HtmlTagWriter.addStyle(content, "border-bottom", "none");
			HtmlTagWriter.addStyle(content, "border-left", "none");
			HtmlTagWriter.addStyle(content, "padding", "none");
			}
		}

    	if (checkStyleID)
    		line = sr.resolve(props, ParagraphProperties.SHADING, styleID);
    	else
    		line = props.getProperty(ParagraphProperties.SHADING);
		// StyleUtil writes the shading declarations straight into content.
		if (line != null) {
			Shading shd = (Shading) line;
			StyleUtil.writeShading(content, shd);
		}
	}


	/**
	 * 주석을 출력한다.
	 */
	private static void writeAnnotation(HtmlTagWriter htag,
			com.tf.writefilter.xmlmodel.aml.Annotation note) throws IOException
	{
		// Type 3 opens an a element whose id and name are the annotation's name, and type 4 closes
		// one; nothing here pairs a start with its end.
		switch (note.getType()) {
		case 3: {
			// 앵커 시작
			Map attrs = new HashMap();
			attrs.put("id", note.getName());
			attrs.put("name", note.getName());
			htag.startTag("a", 0, attrs, false);
			break;
		}
		case 4:
			// 앵커 끝
			htag.closeTag("a", 0);
			break;
		// Other types write nothing and are logged only when debugging is enabled.
		default:
			if (Debug.enabled)
				Debug.log("html 변환하지 못하는 annotation입니다. : " + note.getType());
		}
	}
}
