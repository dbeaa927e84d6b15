package com.ralnoro.svcs.dav.client;

/**
 * A DAV item or folder could not be read or written.
 */
public class DAVContentException extends Exception
{
	private static final long serialVersionUID = 1L;

	public DAVContentException(String message)
	{
		super(message);
	}

	public DAVContentException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
