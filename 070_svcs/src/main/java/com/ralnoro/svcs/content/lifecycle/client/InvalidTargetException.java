package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.content.framework.client.ContentException;

/**
 * The target of an operation can't take the objects.
 */
public class InvalidTargetException extends ContentException
{
	private static final long serialVersionUID = 1L;

	public InvalidTargetException()
	{
		super();
	}
}
