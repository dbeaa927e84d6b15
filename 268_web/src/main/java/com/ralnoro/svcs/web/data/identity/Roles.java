/*
 * JAXB holder that writes RoleData entries as role elements under roles. The no-argument form
 * starts empty; the other keeps the given collection by reference.
 */
package com.ralnoro.svcs.web.data.identity;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

@XmlRootElement(name="roles")
public class Roles {
	
	Collection<RoleData> roles;
	
	public Roles() {
		this.roles = new ArrayList<RoleData>();
	}
	
	public Roles(Collection<RoleData> roles) {
		this.roles = roles;
	}

	@XmlElement(name="role")
	public Collection<RoleData> getRoles() {
		return roles;
	}

}
