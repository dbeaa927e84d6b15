package com.ralnoro.svcs.dav.client;

/**
 * The DAV item looked for does not exist.
 */
public class MissingContentException extends DAVContentException
{
	private static final long serialVersionUID = 1L;

	public MissingContentException(String message)
	{
		super(message);
	}
}
