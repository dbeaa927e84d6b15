package com.ralnoro.svcs.cluster.httpinvoker;

/**
 * Thrown when an auto-discovered service could not be reached for longer than the failure period.
 */
public class UnavailableServiceException extends IllegalStateException {

    private static final long serialVersionUID = 1L;

    public UnavailableServiceException(final String message) {
        super(message);
    }
}
