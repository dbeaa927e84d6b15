/*
 * Static builders that turn raw login and address values into an IOM connection, creating
 * LoginCredentials and an IOM URI and wrapping both in IomServerConnectionInfo.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

public final class ServerConnectionInfoFactory 
{
	/**
	 * The private constructor keeps this class a holder of static methods.
	 */
	private ServerConnectionInfoFactory()
	{}
	
	public static IIomServerConnectionInfo createIomServerConnectionInfo(
		final String userName,
		final String password,
		final String authType,
		final String domain,
		final String host,
		final int port)
	{
		return new IomServerConnectionInfo(
			new LoginCredentials(userName, password, authType, domain),
			FedServerIomUriInfo.fromHostPort(host, port));
		
	}

	/**
	 * Works like the host-and-port overload but also passes cls_id on to the URI builder.
	 */
	public static IIomServerConnectionInfo createIomServerConnectionInfo(
		final String userName,
		final String password,
		final String authType,
		final String domain,
		final String host,
		final int port,
		final String cls_id)
	{
		return new IomServerConnectionInfo(
			new LoginCredentials(userName, password, authType, domain),
			FedServerIomUriInfo.fromHostPortClsId(host, port, cls_id));
		
	}
	
}
