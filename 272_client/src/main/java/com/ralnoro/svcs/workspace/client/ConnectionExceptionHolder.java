package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.ExceptionType;

/**
 * Checked exception saying that the workspace server could not be reached or refused the
 * connection: its ExceptionType travels as the SOAP fault detail under the element
 * ConnectionException.
 */
public class ConnectionExceptionHolder extends Exception
{
	private static final long serialVersionUID = 1L;

	private final ExceptionType exceptionType;

	public ConnectionExceptionHolder(ExceptionType exceptionType)
	{
		super(exceptionType.getMessage());
		this.exceptionType = exceptionType;
	}

	public ConnectionExceptionHolder(ExceptionType exceptionType, Throwable cause)
	{
		super(exceptionType.getMessage(), cause);
		this.exceptionType = exceptionType;
	}

	public ExceptionType getExceptionType()
	{
		return exceptionType;
	}
}
