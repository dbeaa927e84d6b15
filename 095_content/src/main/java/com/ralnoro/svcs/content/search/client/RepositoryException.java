package com.ralnoro.svcs.content.search.client;

/**
 * A name, path or value of the content repository's search could not be read or resolved.
 */
public class RepositoryException extends Exception
{
	private static final long serialVersionUID = 1L;

	public RepositoryException(final String message)
	{
		super(message);
	}

	public RepositoryException(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
