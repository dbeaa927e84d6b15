/*
 * Pairs login credentials with a federation server URI; both are set once in the constructor and
 * returned by reference.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

public class ServerConnectionInfo 
	implements IServerConnectionInfo
{
	private ILoginCredentials _credentials;
	private IFedServerUriInfo _uriInfo;
	
	/**
	 * Neither argument is checked, so a null value reaches the getters unchanged.
	 */
	public ServerConnectionInfo(final ILoginCredentials cred, final IFedServerUriInfo uri)
	{
		_credentials = cred;
		_uriInfo = uri;
	}

	@Override
	public ILoginCredentials getCredentials() 
	{
		return _credentials;
	}

	@Override
	public IFedServerUriInfo getUriInfo() 
	{
		return _uriInfo;
	}

}
