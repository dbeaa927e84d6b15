package com.ralnoro.svcs.server.client;

/**
 * Operations on servers launched by object spawners, by instance id.
 */
public interface LaunchedServerOperationServiceInterface {

	void stopLaunchedServer(String name, String instanceId);

	void killLaunchedServer(String name, String instanceId);

	void kill(String name, String instanceId);

	void flushLaunchedServer(String name, String instanceId);
}
