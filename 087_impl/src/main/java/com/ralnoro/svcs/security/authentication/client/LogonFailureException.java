package com.ralnoro.svcs.security.authentication.client;

/**
 * Thrown when the central sign-in server refuses the credentials of a sign-in.
 */
public class LogonFailureException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public LogonFailureException(String message) {
		super(message);
	}

	public LogonFailureException(String message, Throwable cause) {
		super(message, cause);
	}
}
