/*
 * Base JAXB view of an Identity on top of ContentObjectData, extended by RoleData and UserData.
 * Each accessor here reads or writes the Identity that toIdentity returns.
 */
package com.ralnoro.svcs.web.data.identity;

import com.ralnoro.svcs.resource.platform.identity.client.Identity;
import com.ralnoro.svcs.web.data.content.ContentObjectData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="identity")
public class IdentityData extends ContentObjectData {
		
	public IdentityData() {
		this(new Identity());
	}
	
	public IdentityData(Identity user) {
		super(user);
	}

	public String getDisplayName() {
		return this.toIdentity().getDisplayName();
	}

	public void setDisplayName(String displayName) {
		this.toIdentity().setDisplayName(displayName);
	}

	@Override
	public long getInternalVersion() {
		return this.toIdentity().getInternalVersion();
	}
	
	public Identity toIdentity() {
		// RoleData and UserData pass Role and User to this class's constructor, so their
		// components are Identity subtypes and pass this cast.
		return (Identity) this.toContentComponent();
	}

}
