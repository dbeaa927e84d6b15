package com.ralnoro.svcs.resource.platform.resourcebase.client;

import com.ralnoro.svcs.content.framework.client.Node;

/**
 * Both fields are protected, so subclasses can set them without the setters. Each stays null until
 * assigned.
 */
public class Email extends Node implements java.io.Serializable {

	private final static long serialVersionUID = 1l;
	
	protected String role;

	protected String emailAddress;

	/**
	 * @return Returns the role.
	 */
	public String getRole() {
		return role;
	}

	/**
	 * @param aRole The role to set.
	 */
	public void setRole(String aRole) {
		role = aRole;
	}

	/**
	 * @return Returns the emailAddress.
	 */
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * @param aEmailAddress The emailAddress to set.
	 */
	public void setEmailAddress(String aEmailAddress) {
		emailAddress = aEmailAddress;
	}

}
