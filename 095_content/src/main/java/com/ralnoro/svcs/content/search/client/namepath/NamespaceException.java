/*
 * Signals a namespace prefix or URI that cannot be resolved. As a RepositoryException, it is
 * caught wherever those are, optionally with a cause.
 */
package com.ralnoro.svcs.content.search.client.namepath;

import com.ralnoro.svcs.content.search.client.RepositoryException;

/**
 * A namespace prefix or URI is not known.
 */
public class NamespaceException extends RepositoryException
{
	private static final long serialVersionUID = 1L;

	public NamespaceException(final String message)
	{
		super(message);
	}

	public NamespaceException(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
