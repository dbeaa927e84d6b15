package com.ralnoro.svcs.cluster.httpinvoker;

/**
 * A call of a service instance failed in a way that makes it worth calling another instance.
 */
public class RetryableException extends Exception
{
	private static final long serialVersionUID = 1L;

	public RetryableException(Throwable cause)
	{
		super(cause);
	}

	public RetryableException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
