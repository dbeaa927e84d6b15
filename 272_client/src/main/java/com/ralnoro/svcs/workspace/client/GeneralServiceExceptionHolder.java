package com.ralnoro.svcs.workspace.client;

import com.ralnoro.svcs.workspace.client.types.ExceptionType;

/**
 * Checked exception for a failure of a workspace service call: its ExceptionType travels as the
 * SOAP fault detail under the element GeneralServiceException.
 */
public class GeneralServiceExceptionHolder extends Exception
{
	private static final long serialVersionUID = 1L;

	private final ExceptionType exceptionType;

	public GeneralServiceExceptionHolder(ExceptionType exceptionType)
	{
		super(exceptionType.getMessage());
		this.exceptionType = exceptionType;
	}

	public GeneralServiceExceptionHolder(ExceptionType exceptionType, Throwable cause)
	{
		super(exceptionType.getMessage(), cause);
		this.exceptionType = exceptionType;
	}

	public ExceptionType getExceptionType()
	{
		return exceptionType;
	}
}
