package com.ralnoro.svcs.jobexecution.client;

/**
 * Provides the exception that is thrown when there is some type of problem with a job's definition.
 * 
 */
public class JobDefinitionException extends JobException
{
    /**
     * Extends JobException so callers can catch definition problems alone, or together with
     * execution and retrieval problems through the base type.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Creates an exception that can be thrown when there is some type of problem with a job's
     * definition.
     * 
     * @param msg the exception's message text.
     */
    public JobDefinitionException(final String msg)
    {
        super(msg);
    }
    /**
     * Creates an exception that can be thrown when there is some type of problem with a job's
     * definition.
     * 
     * @param msg the exception's message text.
     * @param cause the exception's cause.
     */
    public JobDefinitionException(final String msg, final Throwable cause)
    {
        super(msg, cause);
    }
    /**
     * Creates an exception that can be thrown when there is some type of problem with a job's
     * definition.
     * 
     * @param cause the exception's cause.
     */
    public JobDefinitionException(final Throwable cause)
    {
        // With no message given, the message becomes the cause's toString(), or null when the
        // cause is null.
        super(cause);
    }
}
