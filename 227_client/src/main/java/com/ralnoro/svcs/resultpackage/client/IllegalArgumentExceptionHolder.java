package com.ralnoro.svcs.resultpackage.client;

import com.ralnoro.svcs.resultpackage.client.types.ExceptionType;

/**
 * An exception holder exception for the IllegalArgumentException fault of the result package service: its
 * ExceptionType travels as the SOAP fault detail.
 */
public class IllegalArgumentExceptionHolder extends java.lang.Exception
{
	private static final long serialVersionUID = 1L;

	private final ExceptionType exceptionType;

	public IllegalArgumentExceptionHolder(ExceptionType exceptionType)
	{
		super(exceptionType == null ? null : exceptionType.getMessage());
		this.exceptionType = exceptionType;
	}

	public ExceptionType getExceptionType()
	{
		return exceptionType;
	}
}
