package com.ralnoro.svcs.dm.fsadmin.client.exception;

/**
 * A failure on a catalog of a data service.
 */
public class CatalogException extends FedServerException {

	private static final long serialVersionUID = 1L;

	/** Whether the failure was on a catalog of the data service's own database. */
	public boolean isNative;

	public CatalogException(String message) {
		super(message);
	}

	public CatalogException(Throwable cause) {
		super(cause);
	}

	public CatalogException(String message, Throwable cause) {
		super(message, cause);
	}

	public CatalogException(String message, Throwable cause, String serverConnId, FedServerObjectExceptionCode code, Object... objectPath) {
		super(message, cause, serverConnId, code, objectPath);
	}
}
