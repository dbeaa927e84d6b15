/*
 * Checked exception for job execution failures that keeps a JobException data object next to the
 * Throwable message; the String constructors create that object through ObjectFactory and copy the
 * text in.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

public class JobExecutionExceptionHolder extends Exception
{
    private static final long serialVersionUID = 1L;

    private JobException jobException;

    public JobExecutionExceptionHolder()
    {
        super();
    }

    public JobExecutionExceptionHolder(final Throwable t)
    {
        super(t);
    }

    public JobExecutionExceptionHolder(String message)
    {
        // Delegates with a null cause, so a JobException is still created holding this message.
        this(message, null);
    }

    public JobExecutionExceptionHolder(String message, Throwable cause)
    {
        super(message, cause);

        JobException je = (new ObjectFactory()).createJobException();
        je.setMessage(message);

        this.jobException = je;
    }

    public JobExecutionExceptionHolder(JobException jobException)
    {
        this(jobException, null);
    }

    public JobExecutionExceptionHolder(JobException jobException, Throwable cause)
    {
        super(null == jobException ? null : jobException.getMessage(), cause);

        this.jobException = jobException;
    }

    public JobException getJobException()
    {
        return this.jobException;
    }

    /**
     * Replaces the wrapped job exception.
     * 
     * @param jobException
     */
    @Deprecated
    public void setJobException(JobException jobException)
    {
        // Replacing the object leaves getMessage unchanged, so the two messages can differ
        // afterward.
        this.jobException = jobException;
    }

}
