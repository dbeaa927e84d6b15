/*
 * Holds a set of IdentityData wrappers for XML binding. The set constructor wraps each client
 * Identity, and the setter stores the caller's set itself rather than copying it.
 */
package com.ralnoro.svcs.web.data.identity.info;

import com.ralnoro.svcs.identity.client.Identity;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.HashSet;
import java.util.Set;

/**
 * Collection of identity data
 * 
 */
@XmlRootElement
public class Identities
{
	private Set<IdentityData> data = new HashSet<IdentityData>();
	
	public Identities() {}
	
	public Identities(Set<Identity> identities)
	{
        for (Identity identity : identities)
            data.add(new IdentityData(identity));
    }

	@XmlElement(name = "identity")
	public Set<IdentityData> getIdentities()
	{
		return data;
	}
	public void setIdentites(Set<IdentityData> identities)
	{
		data = identities;
	}
}
