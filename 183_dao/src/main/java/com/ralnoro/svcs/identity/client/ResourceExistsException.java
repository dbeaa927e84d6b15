/*
 * Marks a resource that already exists, passing its condition, or its message and code, to the
 * base class.
 */
package com.ralnoro.svcs.identity.client;

public class ResourceExistsException extends IdentityRuntimeException {
	private static final long serialVersionUID = 1L;

	public ResourceExistsException(ErrorCondition errorCondition) {
		super(errorCondition);
	}

	public ResourceExistsException(String message, int errorCode) {
		super(message, errorCode);
	}
}
