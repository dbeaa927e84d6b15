/*
 * Stand-in for the platform's page of a REST collection query: the options asked with, the items of
 * the page and the count of all matches.
 */
package com.ralnoro.commons.restsupport.query;

import java.io.Serializable;

import java.util.List;

public class QueryResult<T> implements Serializable
{
	private final QueryOptions options;

	private final List<T> items;

	private final long count;

	public QueryResult(final QueryOptions options, final List<T> items, final long count)
	{
		this.options = options;
		this.items = items;
		this.count = count;
	}

	public QueryOptions getOptions()
	{
		return options;
	}

	public List<T> getItems()
	{
		return items;
	}

	public List<T> getResultList()
	{
		return items;
	}

	public long getCount()
	{
		return count;
	}
}
