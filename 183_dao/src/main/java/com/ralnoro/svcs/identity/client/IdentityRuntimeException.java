/*
 * Serves as the base of the identity exceptions: the message comes from the ErrorCondition, which
 * callers read back through getErrorCondition.
 */
package com.ralnoro.svcs.identity.client;

/**
 * The failure of an identity request, carrying its error condition.
 */
public class IdentityRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private final ErrorCondition errorCondition;

	public IdentityRuntimeException(ErrorCondition errorCondition) {
		// The condition must not be null, since its message is read here.
		super(errorCondition.getMessage());
		this.errorCondition = errorCondition;
	}

	/**
	 * Wraps a new condition built from the message and the code.
	 */
	public IdentityRuntimeException(String message, int errorCode) {
		this(new ErrorCondition(message, errorCode));
	}

	public ErrorCondition getErrorCondition() {
		return errorCondition;
	}
}
