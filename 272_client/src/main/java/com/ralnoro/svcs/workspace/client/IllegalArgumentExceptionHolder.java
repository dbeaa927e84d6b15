package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.ExceptionType;

/**
 * Checked exception saying that a workspace service call was given an argument it cannot use: its
 * ExceptionType travels as the SOAP fault detail under the element IllegalArgumentException.
 */
public class IllegalArgumentExceptionHolder extends Exception
{
	private static final long serialVersionUID = 1L;

	private final ExceptionType exceptionType;

	public IllegalArgumentExceptionHolder(ExceptionType exceptionType)
	{
		super(exceptionType.getMessage());
		this.exceptionType = exceptionType;
	}

	public IllegalArgumentExceptionHolder(ExceptionType exceptionType, Throwable cause)
	{
		super(exceptionType.getMessage(), cause);
		this.exceptionType = exceptionType;
	}

	public ExceptionType getExceptionType()
	{
		return exceptionType;
	}
}
