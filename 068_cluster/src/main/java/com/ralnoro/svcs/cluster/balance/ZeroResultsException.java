package com.ralnoro.svcs.cluster.balance;

/**
 * An {@link IllegalStateException} that is thrown when a policy has no results to choose from.
 */
public class ZeroResultsException extends IllegalStateException {

    private static final long serialVersionUID = 1L;

    public ZeroResultsException() {
    }

    public ZeroResultsException(final String s, final Throwable cause) {
        super(s, cause);
    }

    public ZeroResultsException(final String s) {
        super(s);
    }

    public ZeroResultsException(final Throwable cause) {
        super(cause);
    }
}
