/*
 * Two maps keyed by boxed int ids: list instances, named by a paragraph's numId, and the abstract
 * definitions those instances point to. Adding under an existing id replaces the entry, and a
 * missing id returns null.
 */
package com.tf.writefilter.xmlmodel.w;

import java.util.HashMap;
import java.util.Map;

/** The list definitions of a document. */
public class Numbering
{
	private Map nums = new HashMap();
	private Map abstractNums = new HashMap();

	public NumberingInstance getNum(int id)
	{
		return (NumberingInstance) nums.get(id);
	}

	public void addNum(int id, NumberingInstance num)
	{
		nums.put(id, num);
	}

	public AbstractNumbering getAbstractNum(int id)
	{
		return (AbstractNumbering) abstractNums.get(id);
	}

	public void addAbstractNum(int id, AbstractNumbering num)
	{
		abstractNums.put(id, num);
	}
}
