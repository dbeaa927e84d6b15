/*
 * Holds how one object type is shown to people: its numeric id, its name, its icon bytes and its
 * localized names. It is a serializable bean whose setters store values with no checks.
 */
package com.ralnoro.svcs.content.objecttype.client;

import java.io.Serializable;
import java.util.Properties;

/**
 * How an object type shows to people: its names by locale.
 */
public class ObjectTypeUIDescriptor implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;

	private String name;

	private byte[] iconContents;

	private Properties localizedNames;

	public long getId()
	{
		return id;
	}

	public void setId(final long id)
	{
		this.id = id;
	}

	/** The type's icon (an image), or null. */
	public byte[] getIconContents()
	{
		return iconContents;
	}

	/**
	 * The array reference is stored as given, so later changes to the caller's array change this
	 * descriptor's icon too.
	 */
	public void setIconContents(final byte[] iconContents)
	{
		this.iconContents = iconContents;
	}

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public Properties getLocalizedNames()
	{
		return localizedNames;
	}

	public void setLocalizedNames(final Properties localizedNames)
	{
		this.localizedNames = localizedNames;
	}

}
