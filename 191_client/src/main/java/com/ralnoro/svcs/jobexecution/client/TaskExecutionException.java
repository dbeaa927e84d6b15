package com.ralnoro.svcs.jobexecution.client;

/**
 * A Task Execution exception is thrown when an error occurs during the
 * execution of a task that was submitted to the Job Execution service.
 */
public class TaskExecutionException extends JobException {

    /**
     * The Serial version
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a Task Execution exception using the specified message.
     * 
     * @param msg
     *            The message.
     */
    public TaskExecutionException(final String msg) {
        // Every constructor here only passes its arguments on to JobException, so message and
        // cause handling live entirely in that class and this type adds nothing but its identity.
        super(msg);
    }

    /**
     * Constructs a Task Execution exception using the specified msg and cause.
     * 
     * @param msg
     *            The message.
     * @param cause
     *            The cause.
     */
    public TaskExecutionException(final String msg, final Throwable cause) {
        super(msg, cause);
    }

    /**
     * Constructs a Task Execution exception using the specified cause.
     * 
     * @param cause
     *            The cause.
     */
    public TaskExecutionException(final Throwable cause) {
        super(cause);
    }

}
