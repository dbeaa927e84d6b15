package com.ralnoro.svcs.server.client;

/**
 * Constants of metadata server operations.
 */
public final class MetadataServerConstants {

	private MetadataServerConstants() {
	}

	/**
	 * The access left to a paused metadata server: administrators only, reading only, or none.
	 */
	public enum PauseOption {
		ADMIN, READONLY, OFFLINE
	}
}
