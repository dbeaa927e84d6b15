/*
 * Holds one table role as two strings, a context and an object role; Table keeps a list of these,
 * and both start null.
 */
package com.ralnoro.svcs.content.platform.di.client;

import java.io.Serializable;

public class TableRole implements Serializable
{
    private static final long serialVersionUID = 1L;
	private String context;
	private String objectRole;

	public String getContext()
	{
		return context;
	}

	public void setContext(String value)
	{
		context = value;
	}

	public String getObjectRole()
	{
		return objectRole;
	}

	public void setObjectRole(String value)
	{
		objectRole = value;
	}

}
