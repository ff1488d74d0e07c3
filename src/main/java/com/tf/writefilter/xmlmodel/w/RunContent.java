package com.tf.writefilter.xmlmodel.w;

/** What a run holds. */
public interface RunContent
{
}
