package com.ralnoro.dm.services.session.spi.model;

import java.io.Serializable;

/**
 * A capability (application action) granted to the user: its name, the action's identifier as
 * the authority, and the kind of authority.
 */
public class DMAuthority implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String authority;
	private int authorityType;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getAuthority()
	{
		return authority;
	}

	public void setAuthority(String authority)
	{
		this.authority = authority;
	}

	public int getAuthorityType()
	{
		return authorityType;
	}

	public void setAuthorityType(int authorityType)
	{
		this.authorityType = authorityType;
	}
}
