package com.ralnoro.svcs.dm.shared.config;

import java.io.Serializable;

/**
 * A user preference's key and value; defaulted when the value came from the application's
 * configuration because the user has none.
 */
public class PreferenceData implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String key;
	private String value;
	private boolean defaulted;

	public String getKey()
	{
		return key;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public boolean isDefaulted()
	{
		return defaulted;
	}

	public void setDefaulted(boolean defaulted)
	{
		this.defaulted = defaulted;
	}
}
