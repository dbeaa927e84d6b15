/*
 * Gathers the copied nodes and the log items of a copy in two lists that start empty, so the add
 * methods work with no setup.
 */
package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.content.logging.client.LogItem;
import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of a copy: the objects copied and the messages of the copy.
 */
public class CopyDescriptor extends ResultDescriptor
{
	private List<CopyNode> copyNodes = new ArrayList<CopyNode>();

	private List<LogItem> logItems = new ArrayList<LogItem>();

	public List<CopyNode> getCopyNodes()
	{
		return copyNodes;
	}

	public void setCopyNodes(final List<CopyNode> copyNodes)
	{
		// The given list replaces the starting one, and if it is null, addCopyNode throws
		// NullPointerException.
		this.copyNodes = copyNodes;
	}

	public List<LogItem> getLogItems()
	{
		return logItems;
	}

	public void setLogItems(final List<LogItem> logItems)
	{
		this.logItems = logItems;
	}

	private static final long serialVersionUID = 1L;

	public void addCopyNode(final CopyNode node)
	{
		// Nodes keep the order they were added in, and a duplicate is added again.
		copyNodes.add(node);
	}

	public void addLogItem(final LogItem item)
	{
		// Adds to whichever list was last set.
		logItems.add(item);
	}
}
