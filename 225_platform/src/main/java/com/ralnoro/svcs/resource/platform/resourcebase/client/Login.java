/*
 * Holds one login's credentials as a ContentObject: a user ID, a password and an authentication
 * domain. Each is a plain string, set and read through accessors without any check. User and
 * UserGroup each keep a list of these.
 */
package com.ralnoro.svcs.resource.platform.resourcebase.client;

import com.ralnoro.svcs.content.framework.client.ContentObject;

import java.io.Serializable;

/**
 * @see com.ralnoro.svcs.resource.platform.identity.client.User
 */
public class Login extends ContentObject implements Serializable {

	private static final long serialVersionUID = 1L;
	protected String userID;
	protected String password;
	protected String authDomain;	// authentication domain

	public Login() {
		super();
	}
	
	public String getUserID() {
		return userID;
	}
	
	public void setUserID(String value) {
		userID = value;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String value) {
		password = value;
	}
	
	public String getAuthDomain() {
		return authDomain;
	}

	public void setAuthDomain(String value) {
		this.authDomain = value;
	}
}
