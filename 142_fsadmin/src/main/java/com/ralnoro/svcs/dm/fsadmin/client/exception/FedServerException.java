package com.ralnoro.svcs.dm.fsadmin.client.exception;

/**
 * A failure of a federation-server admin call.
 */
public class FedServerException extends Exception {

	private static final long serialVersionUID = 1L;

	public FedServerException(String message) {
		super(message);
	}

	public FedServerException(Throwable cause) {
		super(cause);
	}
}
