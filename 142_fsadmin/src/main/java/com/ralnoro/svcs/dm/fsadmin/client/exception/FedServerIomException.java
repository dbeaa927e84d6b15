package com.ralnoro.svcs.dm.fsadmin.client.exception;

/**
 * A failure of a call on the administration interface of a federation server.
 */
public class FedServerIomException extends FedServerException {

	private static final long serialVersionUID = 1L;

	public FedServerIomException(String message) {
		super(message);
	}

	public FedServerIomException(Throwable cause) {
		super(cause);
	}

	public FedServerIomException(String message, Throwable cause) {
		super(message, cause);
	}
}
