package com.ralnoro.svcs.common.client;

import java.io.Serializable;
import java.util.List;

/**
 * The references from a content object to a list of others, loaded on demand like a
 * {@link Reference}.
 */
public class ReferenceList<T> implements Serializable
{
	private static final long serialVersionUID = 1L;

	private List<T> targetList;
	private boolean populated;

	public ReferenceList()
	{
	}

	public ReferenceList(List<T> targetList)
	{
		setTargetList(targetList);
	}

	public List<T> getTargetList()
	{
		return targetList;
	}

	public void setTargetList(List<T> targetList)
	{
		this.targetList = targetList;
		this.populated = true;
	}

	public boolean isPopulated()
	{
		return populated;
	}

	public void setPopulated(boolean populated)
	{
		this.populated = populated;
	}
}
