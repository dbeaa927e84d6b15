package com.ralnoro.svcs.authorization.client;

/**
 * Thrown when a single sign-on user can't be validated.
 */
public class UserValidationFailedException extends Exception {

	private static final long serialVersionUID = 1L;

	public UserValidationFailedException(final String message) {
		super(message);
	}
}
