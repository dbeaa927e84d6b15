/*
 * Pairs a user with the business role that user holds, and is served under its own vendor JSON
 * media type.
 */
package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="contact")
public class ContactResource extends AbstractResource {
	
	public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.contact";
	
	public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";
	
	public int version = 1;
	
	/**
	 * user is not final and can be set to null later, which is why toString checks it.
	 */
	public UserResource user = new UserResource();
	
	/**
	 * businessRole is final and always created here, so it is never null, although its name may
	 * be.
	 */
	public final BusinessRoleResource businessRole = new BusinessRoleResource();
	
	@Override
	public String toString() {
		
		return businessRole.name + ":" + (user != null ? user.toString() : "null");
	}
}
