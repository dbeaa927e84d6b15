package com.ralnoro.svcs.userinfo.client;

import java.io.Serializable;

/**
 * An identity found by a search: its name, display name, and whether it is a group or a role
 * (neither: a user).
 */
public class IdentityDetails implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String name;
	private final String displayName;
	private final boolean group;
	private final boolean role;

	public IdentityDetails(String name, String displayName, boolean group, boolean role)
	{
		this.name = name;
		this.displayName = displayName;
		this.group = group;
		this.role = role;
	}

	public String getName()
	{
		return name;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public boolean isGroup()
	{
		return group;
	}

	public boolean isRole()
	{
		return role;
	}
}
