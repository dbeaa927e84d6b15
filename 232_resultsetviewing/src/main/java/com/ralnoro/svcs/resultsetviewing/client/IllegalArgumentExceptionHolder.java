package com.ralnoro.svcs.resultsetviewing.client;

import com.ralnoro.svcs.resultsetviewing.types.ExceptionType;

/**
 * Checked exception saying that a result-set viewing call (a data connection or data set of the
 * workspace service) was given an argument it cannot use: its ExceptionType travels as the SOAP
 * fault detail.
 */
public class IllegalArgumentExceptionHolder extends Exception
{
	private static final long serialVersionUID = 1L;

	private final ExceptionType exceptionType;

	public IllegalArgumentExceptionHolder()
	{
		this(new ExceptionType());
	}

	public IllegalArgumentExceptionHolder(ExceptionType exceptionType)
	{
		super(exceptionType.getMessage());
		this.exceptionType = exceptionType;
	}

	public ExceptionType getExceptionType()
	{
		return exceptionType;
	}
}
