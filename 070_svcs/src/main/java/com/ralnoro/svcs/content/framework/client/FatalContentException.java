/*
 * Reports a content operation that can't go on, carrying a message and, in the second constructor,
 * its cause; both are handed to ContentException.
 */
package com.ralnoro.svcs.content.framework.client;

/**
 * An operation can't go on.
 */
public class FatalContentException extends ContentException
{
	private static final long serialVersionUID = 1L;

	public FatalContentException(final String msg)
	{
		super(msg);
	}

	public FatalContentException(final String msg, final Throwable cause)
	{
		super(msg, cause);
	}
}
