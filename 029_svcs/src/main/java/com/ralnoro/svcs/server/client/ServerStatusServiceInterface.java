package com.ralnoro.svcs.server.client;

import java.util.List;

/**
 * The status of the servers defined in metadata.
 */
public interface ServerStatusServiceInterface {

	/** @return the defined servers, as DefinedServerInfo */
	List getDefinedServers();

	/** @return the running instances of the named server, as ServerInfo */
	List getStatus(String name);

	ServerInfo getStatusByInstance(String name, String instanceId);

	/** @return the launched instances of the named server, as LaunchedServerInfo */
	List getLaunchedStatus(String name);
}
