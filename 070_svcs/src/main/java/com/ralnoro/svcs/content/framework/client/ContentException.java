package com.ralnoro.svcs.content.framework.client;

/**
 * This is the base exception for exceptions thrown by a content engine provider. 
 * 
 * 
 */
public class ContentException extends Exception
{
	/**
	 * Kept fixed so instances serialized earlier still deserialize. Change it only when the
	 * serialized form becomes incompatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Default constructor.
	 */
	public ContentException()
	{
		super();
	}

	/**
	 * Constructor that takes a message.
	 * 
	 * @param msg the String message.
	 */
	public ContentException(final String msg)
	{
		super(msg);
	}

	/**
	 * Constructor that takes a message and an optional cause.
	 * 
	 * @param msg the String message.
	 * @param cause the cause that can be null.
	 */
	public ContentException(final String msg, final Throwable cause)
	{
		super(msg, cause);
	}

	/**
	 * Constructor that takes a cause.
	 * 
	 * @param cause the cause that can be null.
	 */
	public ContentException(final Throwable cause)
	{
		// A non-null cause also supplies the message, taken from cause.toString().
		super(cause);
	}
}
