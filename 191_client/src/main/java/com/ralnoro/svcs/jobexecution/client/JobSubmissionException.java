package com.ralnoro.svcs.jobexecution.client;

/**
 * A Job Submission exception is thrown when an error occurs during the
 * submission of the job to the Job Execution service.
 */
public class JobSubmissionException extends JobException {

    /**
     * The Serial version
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a Job Submission exception using the specified message.
     * 
     * @param msg
     *            The message.
     */
    public JobSubmissionException(final String msg) {
        // Every constructor here only passes its arguments on to JobException, so message and
        // cause handling live entirely in that class and this type adds nothing but its identity.
        super(msg);
    }

    /**
     * Constructs a Job Submission exception using the specified message and
     * cause.
     * 
     * @param msg
     *            The message.
     * @param cause
     *            The cause.
     */
    public JobSubmissionException(final String msg, final Throwable cause) {
        super(msg, cause);
    }

    /**
     * Constructs a Job Submission exception using the specified cause.
     * 
     * @param cause
     *            The cause.
     */
    public JobSubmissionException(final Throwable cause) {
        super(cause);
    }

}
