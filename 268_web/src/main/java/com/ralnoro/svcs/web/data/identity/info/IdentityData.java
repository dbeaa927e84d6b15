/*
 * Exposes the display name and id of a client Identity as XML elements, reading and writing
 * straight through to the wrapped object. Subclasses reach that object through the protected
 * field, and the no-arg constructor starts from a new Identity.
 */
package com.ralnoro.svcs.web.data.identity.info;

import com.ralnoro.svcs.identity.client.Identity;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Generic identity data
 * 
 */
@XmlRootElement(name = "identity")
public class IdentityData
{
	protected Identity identity;
	
	public IdentityData()
	{
		identity = new Identity();
	}
	
	public IdentityData(Identity identity)
	{
		this.identity = identity;
	}
	
	@XmlElement
	public String getDisplayName()
	{
		return identity.getDisplayName();
	}

	@XmlElement
	public String getId()
	{
		return identity.getId();
	}

	public void setDisplayName(String displayName)
	{
		identity.setDisplayName(displayName);
	}

	public void setId(String id)
	{
		identity.setId(id);
	}
}
