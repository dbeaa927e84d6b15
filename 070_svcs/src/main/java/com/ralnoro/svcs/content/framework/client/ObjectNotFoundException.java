package com.ralnoro.svcs.content.framework.client;

/**
 * The requested object does not exist.
 */
public class ObjectNotFoundException extends ContentException
{
	private static final long serialVersionUID = 1L;

	/** The identifier of the object concerned, where known. */
	private String id;

	public ObjectNotFoundException()
	{
		super();
	}

	public ObjectNotFoundException(final String msg)
	{
		super(msg);
	}

	public ObjectNotFoundException(final String msg, final String id)
	{
		super(msg);
		this.id = id;
	}

	public ObjectNotFoundException(final Throwable cause)
	{
		super(cause);
	}

	public String getId()
	{
		return id;
	}
}
