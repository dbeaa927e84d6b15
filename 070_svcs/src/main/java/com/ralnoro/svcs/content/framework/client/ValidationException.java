package com.ralnoro.svcs.content.framework.client;

/**
 * The object failed validation.
 */
public class ValidationException extends ContentException
{
	private static final long serialVersionUID = 1L;

	public ValidationException(final String msg)
	{
		super(msg);
	}

	public ValidationException(final Throwable cause)
	{
		super(cause);
	}
}
