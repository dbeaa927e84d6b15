package com.ralnoro.svcs.remoting.httpinvoker.stateful;

/**
 * Thrown when no stateful service object exists for the id a call gave.
 */
public class ObjectDoesntExistException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ObjectDoesntExistException(final String message) {
		super(message);
	}
}
