/*
 * JAXB holder that writes IdentityData entries as identity elements under members. The no-argument
 * form starts empty; the other keeps the caller's collection by reference.
 */
package com.ralnoro.svcs.web.data.identity;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

@XmlRootElement(name="members")
public class Members {

	Collection<IdentityData> members;
	
	public Members() {
		this.members = new ArrayList<IdentityData>();
	}
	
	public Members(Collection<IdentityData> members) {
		this.members = members;
	}

	@XmlElement(name="identity")
	public Collection<IdentityData> getMembers() {
		return members;
	}

}
