/*
 * An immutable, serializable value holding four strings. Subclasses add their own fields and carry
 * these four over through the protected copy constructor.
 */
package com.ralnoro.svcs.content.client;

import java.io.Serializable;

/**
 * The least a client is told of a content object: its id, path URL, name and type.
 */
public class Content implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String id;

	private final String url;

	private final String name;

	private final String type;

	public Content(final String id, final String url, final String name, final String type)
	{
		this.id = id;
		this.url = url;
		this.name = name;
		this.type = type;
	}

	/**
	 * Lets a richer view be built on an existing Content by taking over its four fields.
	 */
	protected Content(final Content content)
	{
		this(content.id, content.url, content.name, content.type);
	}

	public String getId()
	{
		return id;
	}

	public String getUrl()
	{
		return url;
	}

	public String getName()
	{
		return name;
	}

	public String getType()
	{
		return type;
	}

	@Override
	public String toString()
	{
		return "name=" + name + ", id=" + id + ", url=" + url + ", type=" + type;
	}
}
