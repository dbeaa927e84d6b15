/*
 * Reports filter errors; INVALID_NUMERIC_INPUT is the single code defined here, and both
 * constructors need an explicit code.
 */
package com.ralnoro.svcs.dm.batch;

import java.util.List;

/**
 * Exception class for filter errors
 *
 */
public class FilterException extends AbstractDataDirectorException {

	private static final long serialVersionUID = -1557764828811489617L;
	public static final String INVALID_NUMERIC_INPUT = "FILTER_001";
	
	public FilterException(String message, Throwable cause, String errorCode) {
		// Passes null as the extra parameter list.
		super(message, cause,errorCode, null);
	}
	
	public FilterException(String message, Throwable cause, String errorCode, List<String> addParameters) {
		super(message, cause, errorCode, addParameters);
	}

}
