package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * A login to a federation server: the user's name, password and authentication domain.
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private String username;

	private char[] password;

	private String domain;

	public User(String username, char[] password) {
		this.username = username;
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * The name under which the user logs on: its user name.
	 */
	public String getName() {
		return username;
	}

	public char[] getPassword() {
		return password;
	}

	public void setPassword(char[] password) {
		this.password = password;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}
}
