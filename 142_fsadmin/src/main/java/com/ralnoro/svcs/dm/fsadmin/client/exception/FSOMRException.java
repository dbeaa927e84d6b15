package com.ralnoro.svcs.dm.fsadmin.client.exception;

/**
 * A failure to read the federation servers from the metadata server.
 */
public class FSOMRException extends FedServerException {

	private static final long serialVersionUID = 1L;

	public FSOMRException(String message) {
		super(message);
	}

	public FSOMRException(Throwable cause) {
		super(cause);
	}

	public FSOMRException(String message, Throwable cause) {
		super(message, cause);
	}
}
