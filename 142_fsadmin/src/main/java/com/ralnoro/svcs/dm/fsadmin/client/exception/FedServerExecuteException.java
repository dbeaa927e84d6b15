/*
 * Offers the three plain constructors only, so it never carries a server connection id, object
 * code or object path.
 */
package com.ralnoro.svcs.dm.fsadmin.client.exception;

/**
 * A failure of SQL run in the console.
 */
public class FedServerExecuteException extends FedServerException {

	private static final long serialVersionUID = 1L;

	public FedServerExecuteException(String message) {
		super(message);
	}

	public FedServerExecuteException(Throwable cause) {
		super(cause);
	}

	public FedServerExecuteException(String message, Throwable cause) {
		super(message, cause);
	}
}
