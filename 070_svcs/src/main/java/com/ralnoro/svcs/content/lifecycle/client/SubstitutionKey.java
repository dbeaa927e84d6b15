package com.ralnoro.svcs.content.lifecycle.client;

import java.io.Serializable;

/**
 * The property of an object that holds a substituted value, and the property that holds its context.
 */
public class SubstitutionKey implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String propertyKey;

	private String contextKey;

	public String getPropertyKey()
	{
		return propertyKey;
	}

	public void setPropertyKey(final String propertyKey)
	{
		this.propertyKey = propertyKey;
	}

	public String getContextKey()
	{
		return contextKey;
	}

	public void setContextKey(final String contextKey)
	{
		this.contextKey = contextKey;
	}

}
