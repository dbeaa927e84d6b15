package com.ralnoro.svcs.web.data.identity;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Container for collection of users to support representation for REST services.
 * 
 */
@XmlRootElement(name = "users")
public class Users
{
	/**
	 * The no-arg constructor gives an empty list. The other constructor keeps the caller's
	 * collection itself, null included.
	 */
	Collection<UserData> users;
	
	/**
	 * Constructor
	 */
	public Users()
	{
		users = new ArrayList<UserData>();
	}
	
	/**
	 * Constructor
	 * 
	 * @param users The <code>User</code> objects to represent
	 */
	public Users(Collection<UserData> users)
	{
		this.users = users;
	}
	
	/**
	 * Retrieves the users represented
	 * 
	 * @return The users represented
	 */
	@XmlElement(name = "user")
	public Collection<UserData> getUsers()
	{
		return users;
	}
}
