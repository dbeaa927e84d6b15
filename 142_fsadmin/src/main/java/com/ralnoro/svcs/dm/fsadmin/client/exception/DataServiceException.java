package com.ralnoro.svcs.dm.fsadmin.client.exception;

/**
 * A failure on a data service of a federation server.
 */
public class DataServiceException extends FedServerException {

	private static final long serialVersionUID = 1L;

	public DataServiceException(String message) {
		super(message);
	}

	public DataServiceException(Throwable cause) {
		super(cause);
	}

	public DataServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
