package com.ralnoro.dm.services.session.spi.model;

import java.io.Serializable;

/**
 * A user of the services: the name it signs in with and its password.
 */
public class User implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String password;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}
}
