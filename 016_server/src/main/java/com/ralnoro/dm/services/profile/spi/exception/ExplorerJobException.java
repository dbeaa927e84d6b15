package com.ralnoro.dm.services.profile.spi.exception;

/**
 * Thrown when the profile jobs cannot be read or written; wraps the cause.
 */
public class ExplorerJobException extends Exception {

	private static final long serialVersionUID = 1L;

	public ExplorerJobException(Throwable cause) {
		super(cause);
	}
}
