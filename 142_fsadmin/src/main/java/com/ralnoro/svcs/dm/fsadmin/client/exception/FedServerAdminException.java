package com.ralnoro.svcs.dm.fsadmin.client.exception;

/**
 * A failure of an administration call on a federation server or on the users and groups it is
 * administered for.
 */
public class FedServerAdminException extends FedServerException {

	private static final long serialVersionUID = 1L;

	public FedServerAdminException(String message) {
		super(message);
	}

	public FedServerAdminException(Throwable cause) {
		super(cause);
	}
}
