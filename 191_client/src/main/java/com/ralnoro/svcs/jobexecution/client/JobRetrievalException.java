package com.ralnoro.svcs.jobexecution.client;

/**
 * Provides the exception that is thrown when there is some type of problem retrieving any portion 
 * of a job's definition.
 * 
 */
public class JobRetrievalException extends JobException
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Creates an exception that can be thrown when there is some type of problem retrieving a job's
     * definition.
     * 
     * @param msg the exception's message text.
     */
    public JobRetrievalException(final String msg)
    {
        super(msg);
    }
    /**
     * Creates an exception that can be thrown when there is some type of problem retrieving a job's
     * definition.
     * 
     * @param msg the exception's message text.
     * @param cause the exception's cause.
     */
    public JobRetrievalException(final String msg, final Throwable cause)
    {
        super(msg, cause);
    }
}
