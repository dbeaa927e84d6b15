package com.ralnoro.svcs.resultsetviewing.client;

import com.ralnoro.svcs.resultsetviewing.types.ExceptionType;

/**
 * Checked exception for a failure of a result-set viewing call (a data connection or data set of
 * the workspace service): its ExceptionType travels as the SOAP fault detail.
 */
public class ResultSetViewingServiceExceptionHolder extends Exception
{
	private static final long serialVersionUID = 1L;

	private final ExceptionType exceptionType;

	public ResultSetViewingServiceExceptionHolder(ExceptionType exceptionType)
	{
		super(exceptionType.getMessage());
		this.exceptionType = exceptionType;
	}

	public ExceptionType getExceptionType()
	{
		return exceptionType;
	}
}
