package com.ralnoro.svcs.authentication.scs;

/**
 * <p>
 * Exception thrown when the {@link ContentServerCredentialResolver} fails to find
 * a {@link ContentServerCredential} for the given principal.  This might be thrown if
 * the user has not logged in or if an error occurs attempting to locate the
 * appropriate credential.
 * </p>
 * 
 * @see ContentServerCredential
 * @see ContentServerCredentialResolver
 */
public class CredentialResolutionException extends Exception {
	private static final long serialVersionUID = 1L;

	public CredentialResolutionException() {
		super();
	}

	public CredentialResolutionException(String message, Throwable cause) {
		super(message, cause);
	}

	public CredentialResolutionException(String message) {
		super(message);
	}

	public CredentialResolutionException(Throwable cause) {
		super(cause);
	}
}
