/*
 * Returned by a copy support service for one copied object, with the copy node and the log items
 * gathered while copying.
 */
package com.ralnoro.svcs.content.lifecycle.spi;

import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.logging.client.LogItem;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of copying an object: its node and the messages for the log.
 */
public class CopyResult implements Serializable
{
	private static final long serialVersionUID = 1L;

	private CopyNode copyNode;

	/**
	 * Starts empty so addLogItem works without a setter call; setLogItems replaces the list, and
	 * later adds go to the list passed in.
	 */
	private List<LogItem> logItems = new ArrayList<LogItem>();

	public CopyNode getCopyNode()
	{
		return copyNode;
	}

	public void setCopyNode(final CopyNode copyNode)
	{
		this.copyNode = copyNode;
	}

	public List<LogItem> getLogItems()
	{
		return logItems;
	}

	public void setLogItems(final List<LogItem> logItems)
	{
		this.logItems = logItems;
	}

	public void addLogItem(final LogItem item)
	{
		logItems.add(item);
	}
}
