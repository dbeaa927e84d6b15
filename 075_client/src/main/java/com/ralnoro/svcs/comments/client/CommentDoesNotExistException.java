package com.ralnoro.svcs.comments.client;

/**
 * Exception that is thrown when Comments decides a Comment does not exist.
 *
 */
public class CommentDoesNotExistException extends RuntimeException {

    /** The ID used for Serialization. */
    private static final long serialVersionUID = 7421914718970920402L;

    /**
     * Creates a {@link CommentDoesNotExistException}.
     */
    public CommentDoesNotExistException() {
        // Message and cause both stay null; since this is unchecked, callers can throw it without
        // declaring it.
        super();
    }

    /**
     * Creates a {@link CommentDoesNotExistException}.
     *
     * @param message
     *                Message
     */
    public CommentDoesNotExistException(final String message) {
        super(message);
    }

    /**
     * Creates a {@link CommentDoesNotExistException}.
     *
     * @param cause
     *                The cause of the exception.
     */
    public CommentDoesNotExistException(final Throwable cause) {
        // The message is taken from cause.toString(), or stays null when the cause is null, so the
        // cause's class name appears in the message.
        super(cause);
    }

    /**
     * Creates a {@link CommentDoesNotExistException}.
     *
     * @param message
     *                Message
     * @param cause
     *                The cause of the exception.
     */
    public CommentDoesNotExistException(final String message, final Throwable cause) {
        super(message, cause);
    }

}
