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
