/*
 * Carries the ValidationResponse of a connection that could not be mapped and takes the
 * exception's message from it.
 */
package com.ralnoro.svcs.content.lifecycle.client;

import com.ralnoro.svcs.content.framework.client.ContentException;

/**
 * A connection of the transported objects could not be mapped to a target.
 */
public class ConnectionNotMappedException extends ContentException
{
	private static final long serialVersionUID = 1L;

	private ValidationResponse validation;

	public ConnectionNotMappedException()
	{
		super();
	}

	public ConnectionNotMappedException(final ValidationResponse validation)
	{
		// A null validation gives a null message here instead of a NullPointerException.
		super(null == validation ? null : validation.getMessage());
		this.validation = validation;
	}

	public ConnectionNotMappedException(final ValidationResponse validation, final Throwable cause)
	{
		// Makes the same null check and also keeps the cause.
		super(null == validation ? null : validation.getMessage(), cause);
		this.validation = validation;
	}

	public ValidationResponse getValidation()
	{
		// Null when the exception was built with no validation or with a null one.
		return validation;
	}
}
