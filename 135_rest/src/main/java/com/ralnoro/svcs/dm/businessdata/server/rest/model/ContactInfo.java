/*
 * Pairs a role with a user and is serialized as contactInfo with three XML attributes. toString
 * joins role id, role name and user id with colons.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.model;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="contactInfo")
public class ContactInfo {

	@XmlAttribute
	public int roleId;

	@XmlAttribute
	public String roleName;

	@XmlAttribute
	public String userId;


	public String toString() {
		return new StringBuilder().append(roleId).append(':').append(roleName).append(':').append(userId).toString();
	}
}
