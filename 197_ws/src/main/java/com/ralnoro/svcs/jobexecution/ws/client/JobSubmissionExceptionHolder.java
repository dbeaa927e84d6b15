/*
 * Checked exception reported by the job submission calls, wrapping a JobException that JAXB can
 * serialize; callers read it with getJobException, which returns null when only a cause was given.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

public class JobSubmissionExceptionHolder extends Exception
{
    private static final long serialVersionUID = 1L;

    private JobException jobException;

    public JobSubmissionExceptionHolder()
    {
        super();
    }

    public JobSubmissionExceptionHolder(final Throwable t)
    {
        super(t);
    }

    public JobSubmissionExceptionHolder(String message)
    {
        // Chains to the two-argument constructor with a null cause, so a JobException holding this
        // message is still created.
        this(message, null);
    }

    public JobSubmissionExceptionHolder(String message, Throwable cause)
    {
        super(message, cause);

        JobException je = (new ObjectFactory()).createJobException();

        je.setMessage(message);

        this.jobException = je;
    }

    public JobSubmissionExceptionHolder(JobException jobException)
    {
        this(jobException, null);
    }

    public JobSubmissionExceptionHolder(JobException jobException, Throwable cause)
    {
        // The ternary avoids dereferencing a null jobException; the message then stays null.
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
     *            the new job exception
     */
    @Deprecated
    public void setJobException(JobException jobException)
    {
        this.jobException = jobException;
    }
}
