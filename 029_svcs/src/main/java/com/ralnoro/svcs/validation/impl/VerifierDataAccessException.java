package com.ralnoro.svcs.validation.impl;

/**
 * An exception thrown when there are data access issues with the setinit verifier.
 */
public class VerifierDataAccessException extends Exception {
	/**
	 * Generated serial UID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs a new instance of {@code VerifierDataAccessException} with the specified detail message.
	 *
	 * @param msg
	 *            the detail message.
	 */
	public VerifierDataAccessException(final String msg) {
		// This is a checked exception, so every getVerifiers call must handle it. check() turns it
		// into an invalid result with an error mail, while getSiteInformation and
		// getProductInformation log it and fall back.
		super(msg);
	}

	/**
	 * Constructs a new instance of {@code VerifierDataAccessException} with the root {@code Throwable} that caused the
	 * exception.
	 *
	 * @param cause
	 *            the root {@code Throwable} that caused the exception.
	 */
	public VerifierDataAccessException(final Throwable cause) {
		super(cause);
	}

	/**
	 * Constructs a new instance of {@code VerifierDataAccessException} with the specified detail message and root
	 * {@code Throwable} that caused the exception.
	 *
	 * @param msg
	 *            the detail message.
	 * @param cause
	 *            the root {@code Throwable} that caused the exception.
	 */
	public VerifierDataAccessException(final String msg, final Throwable cause) {
		super(msg, cause);
	}

}
