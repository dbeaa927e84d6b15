package com.ralnoro.svcs.security.authentication.users.concurrent;

/**
 * Thrown when a user who is already signed in may not sign in again; the login flow then shows the
 * refusal of the concurrent login.
 */
public class ConcurrentUserDeniedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ConcurrentUserDeniedException(final String message) {
        super(message);
    }
}
