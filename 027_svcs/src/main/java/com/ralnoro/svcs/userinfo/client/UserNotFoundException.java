package com.ralnoro.svcs.userinfo.client;

/**
 * The user could not be found or read.
 */
public class UserNotFoundException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public UserNotFoundException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
