/*
 * Represents a directive lookup that found nothing, as a localizable exception. The first four
 * constructors always set the error code to DIRECTIVE_NOT_FOUND, while the last three let the
 * caller supply its own error code and extra message parameters.
 */
package com.ralnoro.svcs.dm.directive.persistence.spi.exception;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

import java.util.List;

/**
 * This exception is thrown by the persistence layer to indicate that a
 * directive was not found.
 */
public class DirectiveNotFoundException extends AbstractLocalizableException {

	private static final long serialVersionUID = -1238534185920441880L;
	
	private static final String DEFAULT_MESSAGE = "The requested directive could not be found";
	/**
	 * Passed as the error code by the first four constructors, and as the message by the
	 * cause-only one.
	 */
	private static final String DIRECTIVE_NOT_FOUND = "DIRECTIVE_NOT_FOUND";

	//======================================================================
	// Constructors
	//======================================================================
	public DirectiveNotFoundException() {
		super(DEFAULT_MESSAGE, null, DIRECTIVE_NOT_FOUND);
	}
	
	public DirectiveNotFoundException(String message) {
		super(message, null, DIRECTIVE_NOT_FOUND);
	}

	public DirectiveNotFoundException(Throwable cause) {
		// With only a cause, the DIRECTIVE_NOT_FOUND string also serves as the message text.
		super(DIRECTIVE_NOT_FOUND, cause, DIRECTIVE_NOT_FOUND);
	}

	public DirectiveNotFoundException(String message, Throwable cause) {
		super(message, cause, DIRECTIVE_NOT_FOUND);
	}

	/**
	 * The caller's errorCode replaces DIRECTIVE_NOT_FOUND here.
	 */
	public DirectiveNotFoundException(String message, Throwable cause, String errorCode) {
		super(message, cause, errorCode);
	}
	
	public DirectiveNotFoundException(String message, Throwable cause, String errorCode, String... messages) {
		super(message, cause, errorCode, messages);
	}

	public DirectiveNotFoundException(String message, Throwable cause, String errorCode, List<String> additionalParameters) {
		super(message, cause, errorCode, additionalParameters);
	}
}
