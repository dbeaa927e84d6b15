/*
 * General DD exception whose shorter constructors fill in GENERIC_ERROR_CODE when the caller gives
 * no code.
 */
package com.ralnoro.svcs.dm.batch;

import java.util.List;

public class DataDirectorException extends AbstractDataDirectorException {

	private static final long serialVersionUID = -1557764828811489617L;
	public static final String GENERIC_ERROR_CODE = "GENERIC_001";

	public DataDirectorException() {
		// The implicit super() carries no code, so the generic one is set afterwards.
		setErrorCode(DataDirectorException.GENERIC_ERROR_CODE);
	}
	
	public DataDirectorException(String message) {
		this(message, null, GENERIC_ERROR_CODE);
	}

	public DataDirectorException(Throwable cause) {
		// Passes an empty string as the message rather than one built from the cause.
		this("", cause, GENERIC_ERROR_CODE);
	}
	
	public DataDirectorException(String message, Throwable cause, String errorCode) {
		super(message, cause,errorCode, null);
	}
	
	public DataDirectorException(String message, Throwable cause, String errorCode, List<String> addParameters) {
		super(message, cause,errorCode, addParameters);
	}

}
