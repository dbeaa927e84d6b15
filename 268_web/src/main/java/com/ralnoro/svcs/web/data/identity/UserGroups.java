package com.ralnoro.svcs.web.data.identity;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Container for collection of usergroups to support representation for REST services.
 * 
 */
@XmlRootElement(name = "usergroups")
public class UserGroups
{
	/**
	 * The no-arg constructor gives an empty list. The other constructor stores the given
	 * collection as is, null included.
	 */
	Collection<UserGroupData> usergroups;
	
	/**
	 * Constructor
	 */
	public UserGroups()
	{
		usergroups = new ArrayList<UserGroupData>();
	}
	
	/**
	 * Constructor
	 * 
	 * @param usergroups The <code>UserGroup</code> objects to represent
	 */
	public UserGroups(Collection<UserGroupData> usergroups)
	{
		// Keeps the caller's collection itself, not a copy, so later changes to it show in the
		// output.
		this.usergroups = usergroups;
	}
	
	/**
	 * Retrieves the user groups represented
	 * 
	 * @return The user groups represented
	 */
	@XmlElement(name = "usergroup")
	public Collection<UserGroupData> getUserGroups()
	{
		return usergroups;
	}
}
