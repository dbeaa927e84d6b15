/*
 * Mutable holder for a search keyword and an item-type filter string, read and written through
 * plain getters and setters.
 */
package com.ralnoro.svcs.dm.businessdata.relationships.server.model;

public class SearchParams
{
	private String keyword;
	private String filterItemTypes;

	public String getKeyword()
	{
		return keyword;
	}

	public void setKeyword(String keyword)
	{
		this.keyword = keyword;
	}

	public String getFilterItemTypes()
	{
		return filterItemTypes;
	}

	public void setFilterItemTypes(String filterItemTypes)
	{
		this.filterItemTypes = filterItemTypes;
	}
}
