package com.ralnoro.svcs.content.objecttype.client;

import java.io.Serializable;
import java.util.Properties;

/**
 * How an object type shows to people: its names by locale.
 */
public class ObjectTypeUIDescriptor implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;

	private Properties localizedNames;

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
