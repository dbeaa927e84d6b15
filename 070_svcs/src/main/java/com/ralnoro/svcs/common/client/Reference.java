package com.ralnoro.svcs.common.client;

import java.io.Serializable;

/**
 * A reference from a content object to another one. The target is loaded on demand: populated
 * tells whether it has been read (a populated reference with no target refers to nothing).
 */
public class Reference<T> implements Serializable
{
	private static final long serialVersionUID = 1L;

	private T target;
	private boolean populated;

	public Reference()
	{
	}

	public Reference(T target)
	{
		setTarget(target);
	}

	public T getTarget()
	{
		return target;
	}

	public void setTarget(T target)
	{
		this.target = target;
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
