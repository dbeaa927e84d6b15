package com.ralnoro.svcs.authentication.token;

/**
 * An exception to be thrown at the point when a {@link Token} attempts to conduct an operation with
 * a session with whom it does not share an identity. This would happen if someone holding the
 * security identity associated with session id 123 tries to renew or delete session id 456
 */
public class MismatchedSessionException extends Exception {
    /**
     * Fixed serial version for serialized instances. The exception is checked, so callers that
     * renew or delete a session must handle a caller whose identity does not match that session.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs an {@code MismatchedSessionException} with no detail message.
     */
    public MismatchedSessionException() {}

    /**
     * Constructs an {@code MismatchedSessionException} with the specified detail message and cause.
     * 
     * @param message the detail message
     * @param cause the cause
     */
    public MismatchedSessionException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs an {@code MismatchedSessionException} with the specified detail message.
     * 
     * @param message the detail message
     */
    public MismatchedSessionException(String message) {
        super(message);
    }

    /**
     * Constructs an {@code MismatchedSessionException} with the specified cause.
     * 
     * @param cause the cause
     */
    public MismatchedSessionException(Throwable cause) {
        super(cause);
    }
}
