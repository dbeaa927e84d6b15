/*
 * JAXB holder that writes a RoleData collection as contributingRoles, with one role element per
 * entry. The no-argument form starts empty; the other keeps the caller's collection by reference,
 * and the getter returns it live.
 */
package com.ralnoro.svcs.web.data.identity;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

@XmlRootElement(name="contributingRoles")
public class ContributingRoles {

	Collection<RoleData> contributingRoles;
	
	public ContributingRoles() {
		this.contributingRoles = new ArrayList<RoleData>();
	}
	
	public ContributingRoles(Collection<RoleData> contributingRoles) {
		this.contributingRoles = contributingRoles;
	}

	@XmlElement(name="role")
	public Collection<RoleData> getContributingRoles() {
		return contributingRoles;
	}

}
