/*
 * Stand-in for the platform's options of a REST collection query: the filter, the sort keys and the
 * page (start index and limit).
 */
package com.ralnoro.commons.restsupport.query;

import java.io.Serializable;

import com.ralnoro.commons.expr.Expression;
import com.ralnoro.commons.expr.SortKey;

import java.util.List;

public class QueryOptions implements Serializable
{
	private Expression filter;

	private List<SortKey> sortKeys;

	private long start;

	private int limit;

	public Expression getFilter()
	{
		return filter;
	}

	public void setFilter(final Expression filter)
	{
		this.filter = filter;
	}

	public List<SortKey> getSortKeys()
	{
		return sortKeys;
	}

	public void setSortKeys(final List<SortKey> sortKeys)
	{
		this.sortKeys = sortKeys;
	}

	public long getStart()
	{
		return start;
	}

	public void setStart(final long start)
	{
		this.start = start;
	}

	public int getLimit()
	{
		return limit;
	}

	public void setLimit(final int limit)
	{
		this.limit = limit;
	}
}
