/*
 * Unchecked exception with no added state; its four constructors pass message and cause straight
 * to RuntimeException, so throwing it needs no throws clause.
 */
package com.ralnoro.svcs.identifiers.client;

import java.io.Serializable;

public class UnknownActionTypeException extends RuntimeException implements Serializable {

	private static final long serialVersionUID = 1L;

	public UnknownActionTypeException() {
		super();
	}

	public UnknownActionTypeException(String message, Throwable cause) {
		super(message, cause);
	}

	public UnknownActionTypeException(String message) {
		super(message);
	}

	public UnknownActionTypeException(Throwable cause) {
		super(cause);
	}
}
