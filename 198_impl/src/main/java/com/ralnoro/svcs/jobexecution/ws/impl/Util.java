package com.ralnoro.svcs.jobexecution.ws.impl;

import com.ralnoro.svcs.jobexecution.ws.client.JobDefinitionExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobExecutionExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobRetrievalExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobSubmissionExceptionHolder;

/**
 * This class is a utility class that contains static methods that create the
 * Job Execution Web Service exception holders.
 * 
 */
public final class Util {
	//utility class
	private Util() {
		
	}
	/**
	 * Create a JobSubmissionExceptionHolder.
	 * @param message
	 */
	public static JobSubmissionExceptionHolder getJobSubmissionExceptionHolder(final String message) {
		// The second constructor argument is always null for every holder this class builds.
		return new JobSubmissionExceptionHolder(message, null);
	}
	/**
	 * Create a JobSubmissionExceptionHolder.
	 * @param e
	 */
	public static JobSubmissionExceptionHolder getJobSubmissionExceptionHolder(Exception e) {
		// Only the message is carried over and e itself is not passed to the holder. A null e
		// throws NullPointerException, and a null getMessage() gives a holder with a null message.
		return new JobSubmissionExceptionHolder(e.getMessage(), null);
	}
	/**
	 * Create a JobRetrievalExceptionHolder.
	 * @param message
	 */
	public static JobRetrievalExceptionHolder getJobRetrievalExceptionHolder(final String message) {
		return new JobRetrievalExceptionHolder(message, null);
	}
	/**
	 * Create a JobRetrievalExceptionHolder.
	 * @param e
	 */
	public static JobRetrievalExceptionHolder getJobRetrievalExceptionHolder(Exception e) {
		// As with the submission variant, the exception is reduced to its message.
		return new JobRetrievalExceptionHolder(e.getMessage(), null);
	}
	
	/**
	 * Create a JobExceptionHolder.
	 * @param message
	 */
	public static JobExceptionHolder getJobExceptionHolder(final String message) {
		return new JobExceptionHolder(message, null);
	}
	/**
	 * Create a JobExceptionHolder.
	 * @param e
	 */
	public static JobExceptionHolder getJobExceptionHolder(Exception e) {
		return new JobExceptionHolder(e.getMessage(), null);
	}
	/**
	 * Create a JobExecutionExceptionHolder 
	 * @param message
	 */
	public static JobExecutionExceptionHolder getJobExecutionExceptionHolder(final String message) {
		return new JobExecutionExceptionHolder(message, null);
	}
	/**
	 * Create a JobExecutionExceptionHolder
	 * @param e
	 */
	public static JobExecutionExceptionHolder getJobExecutionExceptionHolder(Exception e) {
		// The cause and stack trace of e do not reach the holder.
		return new JobExecutionExceptionHolder(e.getMessage(), null);
	}
	/**
	 * Create a JobDefinitionExceptionHolder
	 * @param message
	 */
	public static JobDefinitionExceptionHolder getJobDefinitionExceptionHolder(final String message) {
		return new JobDefinitionExceptionHolder(message, null);
	}
	/**
	 * Create a JobDefinitionExceptionHolder
	 * @param e
	 */
	public static JobDefinitionExceptionHolder getJobDefinitionExceptionHolder(Exception e) {
		return new JobDefinitionExceptionHolder(e.getMessage(), null);
	}
}
