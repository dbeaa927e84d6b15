package com.ralnoro.svcs.common.client;

import java.io.Serializable;

/**
 * A user responsible for a content object, in a role (such as Owner or Administrator).
 */
public class Responsibility implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String user;
	private String role;

	public Responsibility()
	{
	}

	public Responsibility(String user, String role)
	{
		this.user = user;
		this.role = role;
	}

	public String getUser()
	{
		return user;
	}

	public void setUser(String user)
	{
		this.user = user;
	}

	public String getRole()
	{
		return role;
	}

	public void setRole(String role)
	{
		this.role = role;
	}
}
