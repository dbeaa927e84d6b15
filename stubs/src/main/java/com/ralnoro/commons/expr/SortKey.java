/*
 * Stand-in for the platform's sort key of a REST query: a field name and its direction.
 */
package com.ralnoro.commons.expr;

import java.io.Serializable;

public class SortKey implements Serializable
{
	private final String key;

	private final boolean ascending;

	public SortKey(final String key, final boolean ascending)
	{
		this.key = key;
		this.ascending = ascending;
	}

	public String getKey()
	{
		return key;
	}

	public String getKeyName()
	{
		return key;
	}

	public boolean isAscending()
	{
		return ascending;
	}
}
