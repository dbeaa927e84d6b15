/*
 * Checked exception thrown by job and task retrieval calls, holding a JobException whose message
 * mirrors the Throwable message for the String and JobException constructors and which stays null
 * for the no-argument and Throwable-only ones.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

public class JobRetrievalExceptionHolder extends Exception
{
    private static final long serialVersionUID = 1L;

    private JobException jobException;

    public JobRetrievalExceptionHolder()
    {
        super();
    }

    public JobRetrievalExceptionHolder(final Throwable t)
    {
        super(t);
    }

    public JobRetrievalExceptionHolder(String message)
    {
        this(message, null);
    }

    public JobRetrievalExceptionHolder(String message, Throwable cause)
    {
        // The superclass constructor must run first, then the factory builds the JobException that
        // carries the same message.
        super(message, cause);
        ObjectFactory factory = new ObjectFactory();
        JobException je = factory.createJobException();
        je.setMessage(message);

        this.jobException = je;
    }

    public JobRetrievalExceptionHolder(JobException jobException)
    {
        this(jobException, null);
    }

    public JobRetrievalExceptionHolder(JobException jobException, Throwable cause)
    {
        // A null jobException gives a null message, and the null is stored as is.
        super(null == jobException ? null : jobException.getMessage(), cause);

        this.jobException = jobException;
    }

    public JobException getJobException()
    {
        return jobException;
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
