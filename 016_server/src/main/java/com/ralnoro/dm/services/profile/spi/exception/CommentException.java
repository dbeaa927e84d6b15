package com.ralnoro.dm.services.profile.spi.exception;

/**
 * Thrown when profile comments cannot be read or written; wraps the cause.
 */
public class CommentException extends Exception {

	private static final long serialVersionUID = 1L;

	public CommentException(Throwable cause) {
		super(cause);
	}
}
