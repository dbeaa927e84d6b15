/*
 * JAXB holder that writes parent IdentityData entries as identity elements under memberships. The
 * no-argument form starts empty; the other keeps the caller's collection by reference, and the
 * getter returns it live.
 */
package com.ralnoro.svcs.web.data.identity;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

@XmlRootElement(name="memberships")
public class Memberships {
	
	Collection<IdentityData> memberships;
	
	public Memberships() {
		this.memberships = new ArrayList<IdentityData>();
	}
	
	public Memberships(Collection<IdentityData> memberships) {
		this.memberships = memberships;
	}

	@XmlElement(name="identity")
	public Collection<IdentityData> getMemberships() {
		return memberships;
	}
}
