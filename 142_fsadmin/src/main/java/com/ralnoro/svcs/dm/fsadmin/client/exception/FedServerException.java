package com.ralnoro.svcs.dm.fsadmin.client.exception;

/**
 * A failure of a federation-server admin call.
 */
public class FedServerException extends Exception {

	private static final long serialVersionUID = 1L;

	private String serverConnId;

	private FedServerObjectExceptionCode objectCode;

	private Object[] objectPath;

	public FedServerException(String message) {
		super(message);
	}

	public FedServerException(Throwable cause) {
		super(cause);
	}

	public FedServerException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * A failure on an object of a data service: the server connection, what was done, and the
	 * object's path.
	 */
	public FedServerException(String message, Throwable cause, String serverConnId, FedServerObjectExceptionCode code, Object... objectPath) {
		super(message == null && cause != null ? cause.getMessage() : message, cause);
		this.serverConnId = serverConnId;
		this.objectCode = code;
		this.objectPath = objectPath;
	}

	public String getServerConnId() {
		return serverConnId;
	}

	public FedServerObjectExceptionCode getObjectCode() {
		return objectCode;
	}

	public Object[] getObjectPath() {
		return objectPath;
	}
}
