package com.ralnoro.svcs.content.framework.client;

/**
 * This is the base exception for runtime exceptions thrown by a content engine provider implementation.
 * 
 */
public class ContentRuntimeException extends RuntimeException
{
	/**
	 * Kept fixed so instances serialized earlier still deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor.
	 */
	public ContentRuntimeException()
	{
		super();
	}

	/**
	 * Constructor that takes a message.
	 * 
	 * @param msg the msg.
	 */
	public ContentRuntimeException(final String msg)
	{
		super(msg);
	}
	
   /**
    * Constructor that takes a message and an optional cause.
    * 
    * @param msg the String message.
    * @param cause the cause that can be null.
    */
   public ContentRuntimeException(String msg, Throwable cause)
   {
     super(msg, cause);
   }
   
	/**
	 * Constructor.
	 * 
	 * @param cause the cause.
	 */
	public ContentRuntimeException(final Throwable cause)
	{
		// Unchecked, so callers need not declare it. A non-null cause also supplies the message
		// through cause.toString().
		super(cause);
	}
}
