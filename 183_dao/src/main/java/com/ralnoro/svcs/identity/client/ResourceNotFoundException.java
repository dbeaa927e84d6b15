/*
 * Marks a resource that does not exist, passing its condition, or its message and code, to the
 * base class.
 */
package com.ralnoro.svcs.identity.client;

public class ResourceNotFoundException extends IdentityRuntimeException {
	private static final long serialVersionUID = 1L;

	public ResourceNotFoundException(ErrorCondition errorCondition) {
		super(errorCondition);
	}

	public ResourceNotFoundException(String message, int errorCode) {
		super(message, errorCode);
	}
}
