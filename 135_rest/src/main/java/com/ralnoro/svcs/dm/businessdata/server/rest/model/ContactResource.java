/*
 * Contact resource serialized as contact, naming a role and the user who holds it by id and by
 * name. toString shows roleName=userName.
 */
package com.ralnoro.svcs.dm.businessdata.server.rest.model;

import com.ralnoro.dm.common.rest.AbstractResource;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="contact")
public class ContactResource extends AbstractResource {

	@XmlAttribute
	public int roleId;

	@XmlAttribute
	public String roleName;

	@XmlAttribute
	public String roleDescription;

	@XmlAttribute
	public String userId;

	@XmlAttribute
	public String userName;

	public String toString() {
		return roleName + "=" + userName;
	}
}
