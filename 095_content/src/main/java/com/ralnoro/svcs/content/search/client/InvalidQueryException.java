package com.ralnoro.svcs.content.search.client;

/**
 * A search query could not be parsed or translated into a search of the repository.
 */
public class InvalidQueryException extends RepositoryException
{
	private static final long serialVersionUID = 1L;

	public InvalidQueryException(final String message)
	{
		super(message);
	}
}
