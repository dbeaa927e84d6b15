/*
 * A checked exception built from a message, a cause, or both, so callers must catch it or declare
 * it.
 */
package com.ralnoro.svcs.scheduling.server.impl;

public class SchedulingInitializationException extends Exception {
	private static final long serialVersionUID = 1L;

	public SchedulingInitializationException(String msg) {
		super(msg);
	}

	public SchedulingInitializationException(Throwable cause) {
		super(cause);
	}

	public SchedulingInitializationException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
