/*
 * Declares pausing one metadata server, named with its host, where the PauseOption chooses what
 * access remains.
 */
package com.ralnoro.svcs.server.client;

/**
 * Operations on metadata servers.
 */
public interface MetadataServerOperationServiceInterface {

	void pause(String name, String host, MetadataServerConstants.PauseOption pauseOption);
}
