package com.ralnoro.svcs.content.objecttype.client;

import java.io.Serializable;

/**
 * A type of content object: its numeric identifier and its name (e.g. 41, "Server.Workspace").
 */
public class ObjectType implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;

	public ObjectType()
	{
	}

	public ObjectType(long id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
