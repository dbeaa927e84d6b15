package com.ralnoro.svcs.web.data.identity.info;

import com.ralnoro.svcs.identity.client.Group;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Group data
 * 
 */
@XmlRootElement(name = "group")
public class GroupData extends IdentityData
{    
	/**
	 * Constructor.
	 */
	public GroupData()
	{
		// Wraps a new Group so that an object built without arguments still has a target for its
		// setters.
		super(new Group());
	}

	/**
	 * Constructor.
	 * 
	 * @param group The group to use to populate this object
	 */
	public GroupData(Group group)
	{
		super(group);
	}
}
