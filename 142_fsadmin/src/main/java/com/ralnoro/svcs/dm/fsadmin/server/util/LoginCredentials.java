/*
 * Holds login details, with the password kept in a SealedString rather than a plain char array.
 * The password getter returns the characters taken from that sealed value.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.net.crypto.SealedString;

public class LoginCredentials implements ILoginCredentials {
	private String _userName;
	private SealedString _password;
	private String _authType;
	private String _domain;

	/**
	 * Leaves authType and domain null.
	 */
	public LoginCredentials(String userName, char[] password) {
		this(userName, password, null, null);
	}

	public LoginCredentials(String userName, char[] password, String authType,
			String domain) {
		this._userName = userName;
		this._password = new SealedString(password);
		this._authType = authType;
		this._domain = domain;
	}

	@Override
	public String getUserName() {
		return _userName;
	}

	@Override
	public char[] getPassword() {
		return (_password == null ? null : _password.getCharacters());
	}

	@Override
	public String getDomain() {
		return _domain;
	}

	@Override
	public String getAuthType() {
		return _authType;
	}
}
