package com.tf.writefilter.xmlmodel.w;

import java.util.HashMap;
import java.util.Map;

/** Properties kept by key, so that a style resolver can read any of them. */
public class ElementProperties
{
	private Map values = new HashMap();
	private String styleId;

	public Object getProperty(Object key)
	{
		return values.get(key);
	}

	public void setProperty(Object key, Object value)
	{
		values.put(key, value);
	}

	public String getStyleId()
	{
		return styleId;
	}

	public void setStyleId(String styleId)
	{
		this.styleId = styleId;
	}
}
