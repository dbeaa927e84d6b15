/*
 * Declares the operations on servers: listing the defined servers and reading their status by
 * name, by instance or as launched servers. It also declares the control actions on a server by
 * identifier or host, on a launched instance, on a session, and on a whole logical cluster.
 */
package com.ralnoro.svcs.server.dao;

import com.ralnoro.svcs.server.client.MetadataServerConstants;
import com.ralnoro.svcs.server.client.ServerInfo;

import java.util.List;

/**
 * Reads and operates the servers defined in metadata.
 */
public interface ServerStatusDAOInterface {

	List getDefinedServers();

	List getStatus(String name);

	ServerInfo getStatusByInstance(String name, String instanceId);

	List getLaunchedStatus(String name);

	/**
	 * Two pause overloads: one targets a server by identifier, the other by host with a
	 * PauseOption.
	 */
	void pause(String name, String identifier);

	void pause(String name, String host, MetadataServerConstants.PauseOption pauseOption);

	void quiesce(String name, String host);

	void resume(String name, String identifier);

	void stop(String name, String identifier);

	/**
	 * Launched-server operations take an instance id rather than a host or identifier.
	 */
	void stopLaunchedServer(String name, String instanceId);

	void killLaunchedServer(String name, String instanceId);

	void flush(String name, String host);

	void flushLaunchedServer(String name, String instanceId);

	void stopSession(String name, String instanceId);

	void refresh(String name, String host);

	/**
	 * Cluster operations take only the logical server name.
	 */
	void stopCluster(String logicalServerName);

	void pauseCluster(String logicalServerName);

	void resumeCluster(String logicalServerName);

	void quiesceCluster(String logicalServerName);
}
