package com.ralnoro.svcs.server.client;

/**
 * Operations on the servers defined in metadata, by name and host, and on their clusters.
 */
public interface ServerOperationServiceInterface {

	void pause(String name, String host);

	void quiesce(String name, String host);

	void resume(String name, String host);

	void stop(String name, String host);

	void flush(String name, String host);

	void stopSession(String name, String instanceId);

	void stopCluster(String name);

	void quiesceCluster(String name);

	void pauseCluster(String name);

	void resumeCluster(String name);
}
