package com.tf.writefilter.html.ex;

import com.tf.writefilter.xmlmodel.w.FieldChar;
import com.tf.writefilter.xmlmodel.w.ListLevel;
import com.tf.writefilter.xmlmodel.w.NumberingProperties;
import com.tf.writefilter.xmlmodel.w.ParagraphBorders;
import com.tf.writefilter.xmlmodel.w.Run;
import com.tf.writefilter.xmlmodel.w.RunProperties;
import com.tf.writefilter.xmlmodel.w.WordDocument;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** The state of one export: the document, where images go, lists, borders and fields. */
public class ExportContext
{
	private WordDocument document;
	private StyleResolver styleResolver;
	private String imageDirectory;
	private String imageUrlPrefix;
	private boolean indentTracking;
	private float negativeIndent;
	private NumberingProperties previousNumbering;
	private RunProperties paragraphRunProperties;
	private ParagraphBorders currentBorder;
	/** numId -> (level -> the number of the last item written) */
	private Map listCounts = new HashMap();
	private boolean inField;
	private boolean inFieldResult;
	private List fieldResult = new ArrayList();

	/**
	 * @param imageDirectory where drawings are written as images, ending with a separator.
	 * @param imageUrlPrefix what the page puts before an image's file name.
	 */
	public ExportContext(WordDocument document, String imageDirectory, String imageUrlPrefix)
	{
		this.document = document;
		this.styleResolver = new StyleResolver(document);
		this.imageDirectory = imageDirectory;
		this.imageUrlPrefix = imageUrlPrefix;
	}

	public WordDocument getDocument()
	{
		return document;
	}

	public StyleResolver getStyleResolver()
	{
		return styleResolver;
	}

	public String getImageDirectory()
	{
		return imageDirectory;
	}

	public String getImageUrlPrefix()
	{
		return imageUrlPrefix;
	}

	public boolean isIndentTracking()
	{
		return indentTracking;
	}

	public void setIndentTracking(boolean indentTracking)
	{
		this.indentTracking = indentTracking;
	}

	/** The last negative first-line or hanging indent, in points, as a positive value. */
	public float getNegativeIndent()
	{
		return negativeIndent;
	}

	public void setNegativeIndent(float negativeIndent)
	{
		this.negativeIndent = negativeIndent;
	}

	public NumberingProperties getPreviousNumbering()
	{
		return previousNumbering;
	}

	public void setPreviousNumbering(NumberingProperties previousNumbering)
	{
		this.previousNumbering = previousNumbering;
	}

	public void setParagraphRunProperties(RunProperties paragraphRunProperties)
	{
		this.paragraphRunProperties = paragraphRunProperties;
	}

	public ParagraphBorders getCurrentBorder()
	{
		return currentBorder;
	}

	public void setCurrentBorder(ParagraphBorders currentBorder)
	{
		this.currentBorder = currentBorder;
	}

	/**
	 * Records a written item: its list's count at that level moves on from the level's start,
	 * deeper levels start again.
	 */
	public void setListLevel(NumberingProperties numbering, ListLevel level)
	{
		Map counts = (Map) listCounts.get(numbering.getNumId());
		if (counts == null) {
			counts = new HashMap();
			listCounts.put(numbering.getNumId(), counts);
		}
		Integer last = (Integer) counts.get(numbering.getLevel());
		int next = last != null ? last + 1 : level.getStart() != null ? level.getStart() : 1;
		counts.keySet().removeIf(l -> (Integer) l > numbering.getLevel());
		counts.put(numbering.getLevel(), next);
	}

	/**
	 * @return the number the next item of that list and level gets where it was written
	 *         before, else 0.
	 */
	public int getListStart(NumberingProperties numbering)
	{
		Map counts = (Map) listCounts.get(numbering.getNumId());
		Integer last = counts != null ? (Integer) counts.get(numbering.getLevel()) : null;
		return last != null ? last + 1 : 0;
	}

	public boolean isInField()
	{
		return inField;
	}

	public void startField(Run run)
	{
		inField = true;
		inFieldResult = false;
		fieldResult.clear();
	}

	/**
	 * Takes the separate and each run inside the field: the runs before the separate are its
	 * instruction and are not kept; those after it are its result.
	 */
	public void handleFieldRun(Run run)
	{
		if (run.getContent() instanceof FieldChar)
			inFieldResult = true;
		else if (inFieldResult)
			fieldResult.add(run);
	}

	/** Ends the field and writes its result. */
	public void endField(Run run, HtmlTagWriter html) throws IOException
	{
		inField = false;
		for (Iterator it = fieldResult.iterator(); it.hasNext();)
			RunHtmlWriter.writeRun((Run) it.next(), html, this);
		fieldResult.clear();
	}
}
