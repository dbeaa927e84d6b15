package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.content.framework.client.ContentException;

/**
 * The contents of an object (e.g. a table's data) could not be carried in or out of a package.
 */
public class TransportContentException extends ContentException
{
	private static final long serialVersionUID = 1L;

	public TransportContentException(final String msg, final Throwable cause)
	{
		super(msg, cause);
	}
}
