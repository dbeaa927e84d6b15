package com.ralnoro.svcs.content.lifecycle.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The root of a selection model: the top objects of the operation.
 */
public class ModelRootNode<T extends OperationNode> implements Container<T>, Serializable
{
	private static final long serialVersionUID = 1L;

	private List<T> children = new ArrayList<T>();

	public List<T> getChildren()
	{
		return children;
	}

	public void setChildren(final List<T> children)
	{
		this.children = children;
	}

	public void addChild(final T child)
	{
		children.add(child);
	}

	public void addChild(final T child, final int position)
	{
		children.add(position, child);
	}

	public void removeChild(final T child)
	{
		children.remove(child);
	}

	/** @return the id of the model's root: it has none */
	public String getId()
	{
		return null;
	}
}
