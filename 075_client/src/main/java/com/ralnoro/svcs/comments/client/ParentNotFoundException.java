package com.ralnoro.svcs.comments.client;

/**
 * Exception that is thrown when Comments decides a Parent does not exist.
 *
 */
public class ParentNotFoundException extends RuntimeException {

    /** The ID used for serialization. */
    private static final long serialVersionUID = 7529651506085476047L;

    /**
     * Creates a {@link ParentNotFoundException}.
     */
    public ParentNotFoundException() {
        // Message and cause both stay null.
        super();
    }

    /**
     * Creates a {@link ParentNotFoundException}.
     *
     * @param message
     *                Message
     */
    public ParentNotFoundException(final String message) {
        super(message);
    }

    /**
     * Creates a {@link ParentNotFoundException}.
     *
     * @param cause
     *                The cause of the exception.
     */
    public ParentNotFoundException(final Throwable cause) {
        // With only a cause, the message becomes cause.toString(), or null if the cause is null.
        super(cause);
    }

    /**
     * Creates a {@link ParentNotFoundException}.
     *
     * @param message
     *                Message
     * @param cause
     *                The cause of the exception.
     */
    public ParentNotFoundException(final String message, final Throwable cause) {
        // A null cause is accepted here and makes getCause() return null.
        super(message, cause);
    }
}
