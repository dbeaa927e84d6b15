/*
 * Marks a request the caller lacks permission for, passing its condition, or its message and code,
 * to the base class.
 */
package com.ralnoro.svcs.identity.client;

public class InvalidPermissionException extends IdentityRuntimeException {
	private static final long serialVersionUID = 1L;

	public InvalidPermissionException(ErrorCondition errorCondition) {
		super(errorCondition);
	}

	public InvalidPermissionException(String message, int errorCode) {
		super(message, errorCode);
	}
}
