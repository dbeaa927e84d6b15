package com.ralnoro.svcs.content.versioning.client;

import com.ralnoro.svcs.content.framework.client.ContentException;

/**
 * A versioning operation (check-in, check-out, activation of a version) failed.
 */
public class VersioningException extends ContentException
{
	private static final long serialVersionUID = 1L;

	public VersioningException(final String msg)
	{
		super(msg);
	}

	public VersioningException(final String msg, final Throwable cause)
	{
		super(msg, cause);
	}
}
