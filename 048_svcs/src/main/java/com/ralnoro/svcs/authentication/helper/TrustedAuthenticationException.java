package com.ralnoro.svcs.authentication.helper;

/**
 * A trusted user could not be made for a user id.
 */
public class TrustedAuthenticationException extends Exception {

	private static final long serialVersionUID = 1L;

	public TrustedAuthenticationException(final Throwable cause) {
		super(cause);
	}
}
