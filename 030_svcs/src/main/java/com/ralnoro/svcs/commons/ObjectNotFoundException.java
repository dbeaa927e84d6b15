package com.ralnoro.svcs.commons;

/**
 * Thrown when an object that an operation names is not stored.
 */
public class ObjectNotFoundException extends Exception
{
	private static final long serialVersionUID = 1L;

	/**
	 * @param message the message
	 */
	public ObjectNotFoundException(String message)
	{
		super(message);
	}
}
