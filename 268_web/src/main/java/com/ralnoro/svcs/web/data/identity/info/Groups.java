/*
 * Holds a set of GroupData wrappers for XML binding. The set constructor and addGroup build them
 * by wrapping each client Group, and because the HashSet relies on GroupData's equals and
 * hashCode, it decides which entries count as duplicates.
 */
package com.ralnoro.svcs.web.data.identity.info;

import com.ralnoro.svcs.identity.client.Group;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.HashSet;
import java.util.Set;

/**
 * Groups
 * 
 */
@XmlRootElement
public class Groups
{
	private Set<GroupData> data = new HashSet<GroupData>();
	
	public Groups() {}
	
	public Groups(Set<Group> groups)
	{
        for (Group group : groups)
            data.add(new GroupData(group));
    }

	@XmlElement(name = "group")
	public Set<GroupData> getGroups()
	{
		return data;
	}
	public void setGroups(Set<GroupData> groups)
	{
		data = groups;
	}
	public void addGroup(Group group)
	{
		data.add(new GroupData(group));
	}
}
