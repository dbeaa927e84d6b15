/*
 * Carries a column failure as a FedServerException.
 */
package com.ralnoro.svcs.dm.fsadmin.client.exception;

/**
 * A failure on the columns of a table.
 */
public class ColumnException extends FedServerException {

	private static final long serialVersionUID = 1L;

	public ColumnException(String message) {
		super(message);
	}

	public ColumnException(Throwable cause) {
		super(cause);
	}

	public ColumnException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Records the server connection id, operation code and object path; with a null message and a
	 * non-null cause, the cause's message is used.
	 */
	public ColumnException(String message, Throwable cause, String serverConnId, FedServerObjectExceptionCode code, Object... objectPath) {
		super(message, cause, serverConnId, code, objectPath);
	}
}
