/*
 * Unchecked exception with no added state; its four constructors pass message and cause straight
 * to RuntimeException, so throwing it needs no throws clause.
 */
package com.ralnoro.svcs.identifiers.client;

import java.io.Serializable;

public class UnknownObjectTypeException extends RuntimeException implements Serializable {

	private static final long serialVersionUID = 1L;

	public UnknownObjectTypeException() {
		super();
	}

	public UnknownObjectTypeException(String message, Throwable cause) {
		super(message, cause);
	}

	public UnknownObjectTypeException(String message) {
		super(message);
	}

	public UnknownObjectTypeException(Throwable cause) {
		super(cause);
	}
}
