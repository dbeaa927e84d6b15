package com.ralnoro.svcs.content.framework.client;

/**
 * An object with the same name or identity already exists.
 */
public class ObjectExistsException extends ContentException
{
	private static final long serialVersionUID = 1L;

	/** The identifier of the object concerned, where known. */
	private String id;

	public ObjectExistsException()
	{
		super();
	}

	public ObjectExistsException(final String msg)
	{
		super(msg);
	}

	public ObjectExistsException(final String msg, final String id)
	{
		super(msg);
		this.id = id;
	}

	public ObjectExistsException(final Throwable cause)
	{
		super(cause);
	}

	public String getId()
	{
		return id;
	}
}
