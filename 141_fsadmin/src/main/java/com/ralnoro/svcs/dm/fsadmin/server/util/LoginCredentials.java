/*
 * Holds a user's login details as plain strings for a server connection; the fields are set once
 * in a constructor and read back through getters.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

public class LoginCredentials 
	implements ILoginCredentials
{
	private String _userName;
	private String _password;
	private String _authType;
	private String _domain;
	
	/**
	 * This form leaves auth type and domain null, so callers of getAuthType and getDomain must
	 * handle null.
	 */
	public LoginCredentials(final String userName, final String password)
	{
		this(userName, password, null, null);
	}
	
	public LoginCredentials(final String userName, final String password, final String authType, final String domain)
	{
		// Values are stored as given, with no checks, so any of them may be null.
		_userName = userName;
		_password = password;
		_authType = authType;
		_domain = domain;
	}
	
	@Override
	public String getUserName() 
	{
		return _userName;
	}

	@Override
	public String getPassword() 
	{
		return _password;
	}

	@Override
	public String getDomain() 
	{
		return _domain;
	}

	@Override
	public String getAuthType() 
	{
		return _authType;
	}

}
