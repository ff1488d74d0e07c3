/*
 * Marks a tab within a run; it carries no data of its own.
 */
package com.tf.writefilter.xmlmodel.w;

public class Tab implements RunContent
{
}
