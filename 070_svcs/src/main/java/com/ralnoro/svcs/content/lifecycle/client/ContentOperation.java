package com.ralnoro.svcs.content.lifecycle.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A lifecycle operation on content objects: the nodes it works on, in the caller's locale.
 *
 * @param <T> the nodes
 */
public class ContentOperation<T extends OperationNode> implements Serializable
{
	private static final long serialVersionUID = 1L;

	private List<T> operationNodes = new ArrayList<T>();

	private Locale locale;

	public List<T> getOperationNodes()
	{
		return operationNodes;
	}

	public void setOperationNodes(final List<T> operationNodes)
	{
		this.operationNodes = operationNodes;
	}

	/** @return the node of the object with the id, or null */
	public T getOperationNode(final String id)
	{
		for (final T node : operationNodes)
		{
			if (null != id && id.equals(node.getId()))
			{
				return node;
			}
		}
		return null;
	}

	public Locale getLocale()
	{
		return locale;
	}

	public void setLocale(final Locale locale)
	{
		this.locale = locale;
	}
}
