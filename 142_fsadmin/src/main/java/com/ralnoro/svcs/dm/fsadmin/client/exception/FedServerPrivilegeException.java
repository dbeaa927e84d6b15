package com.ralnoro.svcs.dm.fsadmin.client.exception;

/**
 * A failure on the privileges of an object of a federation server.
 */
public class FedServerPrivilegeException extends FedServerException {

	private static final long serialVersionUID = 1L;

	public FedServerPrivilegeException(String message) {
		super(message);
	}

	public FedServerPrivilegeException(Throwable cause) {
		super(cause);
	}

	public FedServerPrivilegeException(String message, Throwable cause) {
		super(message, cause);
	}
}
