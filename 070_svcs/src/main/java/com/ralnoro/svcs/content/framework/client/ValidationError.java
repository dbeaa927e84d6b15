package com.ralnoro.svcs.content.framework.client;

import java.io.Serializable;

/**
 * The detail of a failed validation: the message and the value (a name, a path) that failed it.
 */
public class ValidationError implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String message;

	private String obj;

	public ValidationError()
	{
	}

	public ValidationError(final String message, final String obj)
	{
		this.message = message;
		this.obj = obj;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(final String message)
	{
		this.message = message;
	}

	public String getObj()
	{
		return obj;
	}

	public void setObj(final String obj)
	{
		this.obj = obj;
	}
}
