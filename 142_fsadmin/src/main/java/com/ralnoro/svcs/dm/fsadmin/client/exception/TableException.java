package com.ralnoro.svcs.dm.fsadmin.client.exception;

/**
 * A failure on a table, view or cache of a data service.
 */
public class TableException extends FedServerException {

	private static final long serialVersionUID = 1L;

	public TableException(String message) {
		super(message);
	}

	public TableException(Throwable cause) {
		super(cause);
	}

	public TableException(String message, Throwable cause) {
		super(message, cause);
	}

	public TableException(String message, Throwable cause, String serverConnId, FedServerObjectExceptionCode code, Object... objectPath) {
		super(message, cause, serverConnId, code, objectPath);
	}
}
