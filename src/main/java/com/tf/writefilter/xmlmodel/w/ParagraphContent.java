package com.tf.writefilter.xmlmodel.w;

/** What a paragraph, hyperlink, ruby base or ruby text holds. */
public interface ParagraphContent
{
}
