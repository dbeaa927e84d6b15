/*
 * Pairs a checked exception with a JobException data object whose message matches the exception
 * message when built through the String or JobException constructors.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

public class JobExceptionHolder extends Exception
{
    private static final long serialVersionUID = 1L;

    private JobException jobException;

    public JobExceptionHolder()
    {
        super();
    }

    public JobExceptionHolder(final Throwable t)
    {
        // Only the cause is set here, so getJobException returns null for holders made this way or
        // by the no-argument constructor.
        super(t);
    }

    public JobExceptionHolder(String message)
    {
        this(message, null);
    }

    public JobExceptionHolder(String message, Throwable cause)
    {
        super(message, cause);

        JobException je = (new ObjectFactory()).createJobException();
        je.setMessage(message);

        this.jobException = je;
    }

    public JobExceptionHolder(JobException jobException)
    {
        this(jobException, null);
    }

    public JobExceptionHolder(JobException jobException, Throwable cause)
    {
        // The null check lets a null jobException produce a null message rather than a
        // NullPointerException.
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
        this.jobException = jobException;
    }

}
