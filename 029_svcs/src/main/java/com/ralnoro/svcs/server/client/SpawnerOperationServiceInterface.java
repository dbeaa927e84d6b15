package com.ralnoro.svcs.server.client;

/**
 * Operations on object spawners.
 */
public interface SpawnerOperationServiceInterface {

	void refresh(String name, String host);
}
