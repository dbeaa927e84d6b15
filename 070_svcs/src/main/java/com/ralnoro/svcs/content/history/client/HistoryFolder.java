package com.ralnoro.svcs.content.history.client;

import com.ralnoro.svcs.content.framework.client.ContentObject;

/**
 * A folder of the objects that a user used last, at most its size of them (-1: no limit).
 */
public class HistoryFolder extends ContentObject
{
	private static final long serialVersionUID = 1L;

	private int maxSize;

	public int getMaxSize()
	{
		return maxSize;
	}

	public void setMaxSize(final int maxSize)
	{
		this.maxSize = maxSize;
	}
}
