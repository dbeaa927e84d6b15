package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.content.framework.client.ContentException;
import java.util.Map;

/**
 * The objects of an operation's model can't be transported as they are.
 */
public class InvalidModelContentsException extends ContentException
{
	private static final long serialVersionUID = 1L;

	private Map<OperationNode, String> invalidNodes;

	public InvalidModelContentsException()
	{
		super("The model holds invalid objects.");
	}

	/** Adds an object found invalid, with its reason. */
	public void addInvalidNode(final OperationNode node, final String reason)
	{
		if (null == invalidNodes)
		{
			invalidNodes = new java.util.LinkedHashMap<OperationNode, String>();
		}
		invalidNodes.put(node, reason);
	}

	public InvalidModelContentsException(final String msg)
	{
		super(msg);
	}

	/** @return the objects found invalid, each with its reason, or null */
	public Map<OperationNode, String> getInvalidNodes()
	{
		return invalidNodes;
	}
}
