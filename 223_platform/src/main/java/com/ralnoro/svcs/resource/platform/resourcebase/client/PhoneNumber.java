package com.ralnoro.svcs.resource.platform.resourcebase.client;

import com.ralnoro.svcs.content.framework.client.Node;

public class PhoneNumber extends Node implements java.io.Serializable {

	private final static long serialVersionUID = 1l;
	
	protected String role;

	/**
	 * Kept as a String, so leading zeros and symbols such as '+' are preserved. No format check is
	 * made.
	 */
	protected String number;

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
	 * @return Returns the number.
	 */
	public String getNumber() {
		return number;
	}

	/**
	 * @param aNumber The number to set.
	 */
	public void setNumber(String aNumber) {
		number = aNumber;
	}
}
