/*
 * Marks a malformed or unsupported request, passing its condition, or its message and code, to the
 * base class.
 */
package com.ralnoro.svcs.identity.client;

public class InvalidRequestException extends IdentityRuntimeException {
	private static final long serialVersionUID = 1L;

	public InvalidRequestException(ErrorCondition errorCondition) {
		super(errorCondition);
	}

	public InvalidRequestException(String message, int errorCode) {
		super(message, errorCode);
	}
}
