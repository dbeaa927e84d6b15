package com.ralnoro.svcs.content.search.client;

import java.io.Serializable;

/**
 * An attribute of the search index: its name, whether it is shown by its display value, the kind of its values and its label.
 */
public class IndexDataAttribute implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String name;

	private final boolean display;

	private final IndexDataType type;

	private final String label;

	public IndexDataAttribute(final String name, final boolean display, final IndexDataType type, final String label)
	{
		this.name = name;
		this.display = display;
		this.type = type;
		this.label = label;
	}

	public String getName()
	{
		return name;
	}

	public boolean isDisplay()
	{
		return display;
	}

	public IndexDataType getType()
	{
		return type;
	}

	public String getLabel()
	{
		return label;
	}
}
