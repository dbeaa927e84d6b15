/*
 * Exception that carries a JobException payload beside the usual message and cause. Message
 * constructors build a new payload through ObjectFactory holding the same message, while payload
 * constructors reuse the payload's message as the exception message. The no-argument and
 * cause-only constructors leave the payload null.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

public class JobDefinitionExceptionHolder extends Exception {
	private final static long serialVersionUID = 1L;

	private JobException jobException;

	public JobDefinitionExceptionHolder() {
	}

	public JobDefinitionExceptionHolder(final Throwable cause) {
		super(cause);
	}

	public JobDefinitionExceptionHolder(final String message) {
		this(message, null);
	}

	public JobDefinitionExceptionHolder(final String message, final Throwable cause) {
		super(message, cause);
		jobException = new ObjectFactory().createJobException();
		jobException.setMessage(message);
	}

	public JobDefinitionExceptionHolder(final JobException jobException) {
		this(jobException, null);
	}

	public JobDefinitionExceptionHolder(final JobException jobException, final Throwable cause) {
		// A null payload gives a null message instead of throwing, and the field then stays null.
		super(null == jobException ? null : jobException.getMessage(), cause);
		this.jobException = jobException;
	}

	/**
	 * @return the jobException
	 */
	public JobException getJobException() {
		return jobException;
	}

	/**
	 * @param jobException the jobException to set
	 */
	@Deprecated
	public void setJobException(final JobException jobException) {
		this.jobException = jobException;
	}
}
