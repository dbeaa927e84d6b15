/*
 * Static helpers that pair LoginCredentials with an IOM address to form an
 * IIomServerConnectionInfo. The private constructor prevents instances.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

public final class ServerConnectionInfoFactory {

	private ServerConnectionInfoFactory() {
		// no instances of this type
	}

	/**
	 * Builds the address from host and port only.
	 */
	public static IIomServerConnectionInfo createIomServerConnectionInfo(
			String userName,
			char[] password,
			String authType,
			String domain,
			String host,
			int port) {
		
		final IIomServerConnectionInfo scInfo = new IomServerConnectionInfo(
				new LoginCredentials(userName, password, authType, domain),
				FedServerIomUriInfo.fromHostPort(host, port));
		return scInfo;
	}

	/**
	 * Same as the other overload, except the address also carries clsId.
	 */
	public static IIomServerConnectionInfo createIomServerConnectionInfo(
			String userName,
			char[] password,
			String authType,
			String domain,
			String host,
			int port,
			String clsId) {
		
		final IIomServerConnectionInfo scInfo = new IomServerConnectionInfo(
				new LoginCredentials(userName, password, authType, domain),
				FedServerIomUriInfo.fromHostPortClsId(host, port, clsId));
		return scInfo;
	}
}
