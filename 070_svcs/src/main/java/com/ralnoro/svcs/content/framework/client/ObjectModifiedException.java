package com.ralnoro.svcs.content.framework.client;

/**
 * The object was modified by someone else since it was read.
 */
public class ObjectModifiedException extends ContentException
{
	private static final long serialVersionUID = 1L;

	/** The identifier of the object concerned, where known. */
	private String id;

	public ObjectModifiedException()
	{
		super();
	}

	public ObjectModifiedException(final String msg)
	{
		super(msg);
	}

	public ObjectModifiedException(final String msg, final String id)
	{
		super(msg);
		this.id = id;
	}

	public ObjectModifiedException(final Throwable cause)
	{
		super(cause);
	}

	public String getId()
	{
		return id;
	}
}
