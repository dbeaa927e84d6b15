/*
 * Holds login credentials together with an IOM URI, keeping the URI in the base class.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

public class IomServerConnectionInfo 
	extends ServerConnectionInfo 
	implements IIomServerConnectionInfo
{

	public IomServerConnectionInfo(
			final ILoginCredentials cred,
			final IFedServerIomUriInfo iomUri)
	{
		super(cred, iomUri);

	}
	


	@Override
	public IFedServerIomUriInfo getIomUriInfo() 
	{
		// The cast holds because the constructor accepts an IFedServerIomUriInfo and the base
		// class keeps it unchanged.
		return (IFedServerIomUriInfo)getUriInfo();
	}

}
