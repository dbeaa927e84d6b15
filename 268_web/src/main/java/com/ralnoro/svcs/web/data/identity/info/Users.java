/*
 * Holds a set of UserData wrappers for XML binding. The set constructor first runs the no-arg one
 * so the HashSet exists, then wraps each client User, and addUser adds one more wrapper.
 */
package com.ralnoro.svcs.web.data.identity.info;

import com.ralnoro.svcs.identity.client.User;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.HashSet;
import java.util.Set;

/**
 * Users
 * 
 */
@XmlRootElement
public class Users
{
	Set<UserData> data;
	
	public Users()
	{
	    data = new HashSet<UserData>();
	}
	
	public Users(Set<User> users)
	{
		this();
		
        for (User user : users)
            data.add(new UserData(user));
    }

	@XmlElement(name = "user")
	public Set<UserData> getUsers()
	{
		return data;
	}
	public void setUsers(Set<UserData> users)
	{
		data = users;
	}
	public void addUser(User user)
	{
		data.add(new UserData(user));
	}
}
