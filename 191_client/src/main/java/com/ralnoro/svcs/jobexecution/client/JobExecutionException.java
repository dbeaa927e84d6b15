package com.ralnoro.svcs.jobexecution.client;

/**
 * Provides the exception that is thrown when there is some type of problem executing a job.
 * 
 */
public class JobExecutionException extends JobException
{
    /**
     * Extends JobException so runtime failures can be caught apart from definition and retrieval
     * problems.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Creates an exception that can be thrown when there is some type of problem executing a job.
     * 
     * @param msg the exception's message text.
     */
    public JobExecutionException(final String msg)
    {
        super(msg);
    }
    /**
     * Creates an exception that can be thrown when there is some type of problem executing a job.
     * 
     * @param msg the exception's message text.
     * @param cause the exception's cause.
     */
    public JobExecutionException(final String msg, final Throwable cause)
    {
        super(msg, cause);
    }
    /**
     * Creates an exception that can be thrown when there is some type of problem executing a job.
     * 
     * @param cause the exception's cause.
     */
    public JobExecutionException(final Throwable cause)
    {
        // The message becomes the cause's toString(), or null for a null cause.
        super(cause);
    }
}
