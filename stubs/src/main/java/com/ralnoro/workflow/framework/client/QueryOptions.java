// Stand-in for the workflow framework client of the maker's platform: paging and tag filters of an engine query.
package com.ralnoro.workflow.framework.client;

import java.util.ArrayList;
import java.util.List;

public class QueryOptions
{
	private int firstItem;
	private int maxItems;
	private boolean onlyTaggedFlows;
	private final List<String> tags = new ArrayList<String>();

	public int getFirstItem()
	{
		return firstItem;
	}

	public void setFirstItem(int firstItem)
	{
		this.firstItem = firstItem;
	}

	public int getMaxItems()
	{
		return maxItems;
	}

	public void setMaxItems(int maxItems)
	{
		this.maxItems = maxItems;
	}

	public boolean isOnlyTaggedFlows()
	{
		return onlyTaggedFlows;
	}

	public void setOnlyTaggedFlows(boolean onlyTaggedFlows)
	{
		this.onlyTaggedFlows = onlyTaggedFlows;
	}

	public List<String> getTags()
	{
		return tags;
	}

	public void addTag(String tag)
	{
		tags.add(tag);
	}
}
