package com.ralnoro.svcs.dm.fsadmin.client.exception;

/**
 * A failure on a data source name of a federation server.
 */
public class DataSourceNameException extends FedServerException {

	private static final long serialVersionUID = 1L;

	public DataSourceNameException(String message) {
		super(message);
	}

	public DataSourceNameException(Throwable cause) {
		super(cause);
	}

	public DataSourceNameException(String message, Throwable cause) {
		super(message, cause);
	}
}
