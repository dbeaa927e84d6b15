package com.ralnoro.svcs.federation.data.core;

/**
 * A failure of the federation data services: reading the federation servers from the metadata
 * server, or a call to a federation server.
 */
public class FederationDataException extends Exception {

	private static final long serialVersionUID = 1L;

	public FederationDataException(String message) {
		super(message);
	}

	public FederationDataException(Throwable cause) {
		super(cause);
	}
}
