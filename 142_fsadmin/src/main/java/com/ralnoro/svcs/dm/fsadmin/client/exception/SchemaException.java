/*
 * Carries a schema failure as a FedServerException.
 */
package com.ralnoro.svcs.dm.fsadmin.client.exception;

/**
 * A failure on a schema of a data service.
 */
public class SchemaException extends FedServerException {

	private static final long serialVersionUID = 1L;

	public SchemaException(String message) {
		super(message);
	}

	public SchemaException(Throwable cause) {
		super(cause);
	}

	public SchemaException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Sets the connection id, operation code and object path; a null message with a non-null cause
	 * falls back to the cause's message.
	 */
	public SchemaException(String message, Throwable cause, String serverConnId, FedServerObjectExceptionCode code, Object... objectPath) {
		super(message, cause, serverConnId, code, objectPath);
	}
}
