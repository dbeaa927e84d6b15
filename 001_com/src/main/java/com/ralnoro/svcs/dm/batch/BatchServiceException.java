/*
 * Checked exception for batch service calls; its four constructors mirror Exception's and pass
 * message and cause straight through.
 */
package com.ralnoro.svcs.dm.batch;

public class BatchServiceException extends Exception {

	private static final long serialVersionUID = 1502699363777347141L;

	public BatchServiceException() {
	}

	public BatchServiceException(String message) {
		super(message);
	}

	public BatchServiceException(Throwable cause) {
		super(cause);
	}

	public BatchServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
