/*
 * Holds a theme's name, description and registration as a plain serializable bean.
 */
package com.ralnoro.svcs.themes.client;

import java.io.Serializable;

/**
 * A presentation theme: its name, description and where it is served.
 */
public class Theme implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String desc;
	/**
	 * The registration is held by reference, so serializing a theme also serializes its
	 * registration, which is itself Serializable.
	 */
	private ThemeRegistration registration;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDesc()
	{
		return desc;
	}

	public void setDesc(String desc)
	{
		this.desc = desc;
	}

	public ThemeRegistration getRegistration()
	{
		return registration;
	}

	public void setRegistration(ThemeRegistration registration)
	{
		this.registration = registration;
	}
}
