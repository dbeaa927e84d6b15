package com.ralnoro.svcs.content.framework.client;

import java.io.Serializable;

/**
 * The root of the content model: an item with an identifier, a name and a description.
 */
public class Node implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String id;
	protected String name;
	protected String description;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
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

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}
}
