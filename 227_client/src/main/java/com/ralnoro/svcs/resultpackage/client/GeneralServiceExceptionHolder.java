package com.ralnoro.svcs.resultpackage.client;

import com.ralnoro.svcs.resultpackage.client.types.ExceptionType;

/**
 * An exception holder exception for the GeneralServiceException fault of the result package service: its
 * ExceptionType travels as the SOAP fault detail.
 */
public class GeneralServiceExceptionHolder extends java.lang.Exception
{
	private static final long serialVersionUID = 1L;

	private final ExceptionType exceptionType;

	public GeneralServiceExceptionHolder()
	{
		this(new ExceptionType());
	}

	public GeneralServiceExceptionHolder(ExceptionType exceptionType)
	{
		super(exceptionType == null ? null : exceptionType.getMessage());
		this.exceptionType = exceptionType;
	}

	public ExceptionType getExceptionType()
	{
		return exceptionType;
	}
}
