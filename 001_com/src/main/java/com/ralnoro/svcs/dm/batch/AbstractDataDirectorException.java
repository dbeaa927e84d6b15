/*
 * Roots the DD exception family: each constructor hands its arguments unchanged to
 * AbstractLocalizableException, which stores and interprets the message, cause, error code and
 * extra parameter list.
 */
package com.ralnoro.svcs.dm.batch;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

import java.util.List;

/**
 * Parent exception class for all DD exceptions
 *
 */
public abstract class AbstractDataDirectorException extends AbstractLocalizableException {

	private static final long serialVersionUID = -8418105114022812496L;
	
	public AbstractDataDirectorException() {
		super();
	}

	public AbstractDataDirectorException(String message) {
		super(message);
	}

	public AbstractDataDirectorException(Throwable cause) {
		super(cause);
	}

	public AbstractDataDirectorException(String message, Throwable cause) {
		super(message, cause);
	}

	public AbstractDataDirectorException(String message, Throwable cause, String errorCode) {
		super(message, cause, errorCode);
	}
	
	/**
	 * addParameters goes through as given, and the subclasses in this package pass null when a
	 * caller supplies none.
	 */
	public AbstractDataDirectorException(String message, Throwable cause, String errorCode, List<String> addParameters) {
		super(message, cause, errorCode, addParameters);
	}

}
