/*
 * Marks a request that the identity data does not allow, passing its condition, or its message and
 * code, to the base class.
 */
package com.ralnoro.svcs.identity.client;

public class IllegalOperationException extends IdentityRuntimeException {
	private static final long serialVersionUID = 1L;

	public IllegalOperationException(ErrorCondition errorCondition) {
		super(errorCondition);
	}

	public IllegalOperationException(String message, int errorCode) {
		super(message, errorCode);
	}
}
