package com.ralnoro.svcs.jobexecution.client;

/**
 * Provides the base exception for any job problem, whether it be with the pre-execution job
 * definition, the runtime execution, or something else.
 * 
 */
public class JobException extends Exception
{
    /**
     * Checked exception, so callers must catch or declare it. Catching it also catches
     * JobDefinitionException, JobExecutionException and JobRetrievalException, which all extend
     * it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates an exception that can be thrown when there is some type of problem with a job.
     * 
     * @param msg the exception's message text.
     */
    public JobException(final String msg)
    {
        super(msg);
    }

    /**
     * Creates an exception that can be thrown when there is some type of problem with a job.
     * 
     * @param msg the exception's message text.
     * @param cause the exception's cause.
     */
    public JobException(final String msg, final Throwable cause)
    {
        super(msg, cause);
    }
    
    /**
     * Creates an exception that can be thrown when there is some type of problem with a job.
     * 
     * @param cause the exception's cause.
     */
    public JobException(final Throwable cause)
    {
        // The message becomes the cause's toString(), or null when no cause is given.
        super(cause);
    }    
}
