package com.tf.writefilter.html;

public interface HtmlConstants
{
	/** mso text-underline values by underline type; 0 = none. */
	String[] UNDERLINE_STYLES = { "none", "single", "words", "double", "thick", "dotted",
			"dash", "dot-dash", "dot-dot-dash", "wavy" };

	/** mso text-line-through values: single, double, none. */
	String[] LINE_THROUGH_STYLES = { "single", "double", "none" };

	/** font-emphasize values by emphasis mark; 0 = none. */
	String[] EMPHASIS_STYLES = { "none", "dot", "accent", "circle", "under-dot" };

	/** ruby-align values by ruby alignment. */
	String[] RUBY_ALIGNMENTS = { "center", "distribute-letter", "distribute-space", "left",
			"right", "line-edge" };
}
