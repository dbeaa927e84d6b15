package com.ralnoro.svcs.jobexecution.impl;

/**
 * The job queue or an execution queue could not be set up.
 */
public class QueuingInitializationException extends Exception {

    private static final long serialVersionUID = 1L;

    public QueuingInitializationException(final String message) {
        super(message);
    }

    public QueuingInitializationException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
