package com.ralnoro.svcs.dm.batch;

import java.io.Serializable;

import org.springframework.batch.core.Job;
import org.springframework.batch.core.JobExecution;
import org.springframework.batch.core.JobParameters;

/**
 * BatchExecution is a small wrapper around the concept of a Job and any
 * associated JobParameters that must be used to run the Job. <br/>
 * 
 * The class carries a JobExecution object as part of the class, but it should
 * be considered advisory.
 * 
 */
public class BatchExecution implements Serializable {
	private static final long serialVersionUID = 1L;

	private Job _job = null;
	private JobParameters _parameters = null;
	/**
	 * Starts null and is filled only through setJobExecution; the constructor never sets it, so
	 * getJobExecution returns null until a caller records a run.
	 */
	private JobExecution  _jobExecution = null;
	
	/**
	 * Stores the job and parameters as given, with no null checks and no copies, so the caller and
	 * this object share the same JobParameters instance.
	 */
	public BatchExecution(Job job, JobParameters params) {
		_job = job;
		_parameters = params;
	}
	
	/**
	 * The Batch Job instance. Items within the Batch Job do not change
	 * based on JobParameters or Execution Id. Instead the JobExecution
	 * object and any JobParameters change when the actual job is run
	 * by the Spring Batch JobOperatorService and JobRepository.
	 * 
	 * @return
	 */
	public Job getJob() {
		return _job;
	}
	
	/**
	 * The Batch Job instance. Items within the Batch Job do not change
	 * based on JobParameters or Execution Id. Instead the JobExecution
	 * object and any JobParameters change when the actual job is run
	 * by the Spring Batch JobOperatorService and JobRepository.
	 * 
	 * @param job
	 */
	public void setJob(Job job) {
		_job = job;
	}
	
	/**
	 * The JobParameters which must be used to run the job. Items within the Batch Job
     * do not change based on JobParameters or Execution Id. Instead the JobExecution
     * object, any JobParameters, Job Id, and Execution Ids change when the actual job is run
     * by the Spring Batch JobOperatorService and JobRepository.
	 * 
	 * @return
	 */
	public JobParameters getParameters() {
		return _parameters;
	}
	
	/**
     * The JobParameters which must be used to run the job. Items within the Batch Job
     * do not change based on JobParameters or Execution Id. Instead the JobExecution
     * object, any JobParameters, Job Id, and Execution Ids change when the actual job is run
     * by the Spring Batch JobOperatorService and JobRepository.
     * 
     * @param parameters
     */
	public void setParameters(JobParameters parameters) {
		_parameters = parameters;
	}
	
	/**
	 * The JobExecution object. This is NOT guaranteed to be an active or valid
	 * JobExecution.<br/>
	 * 
	 * The JobExecution may be null.
	 * 
	 * @return
	 */
	public JobExecution getJobExecution() {
		return _jobExecution;
	}
	
	
	/**
	 * Set the JobExecution object.
	 * 
	 * @param jobExecution
	 */
	public void setJobExecution(JobExecution jobExecution) {
		// Nothing links this execution to _job or _parameters, so keeping them consistent is up to
		// the caller.
		_jobExecution = jobExecution;
	}
}
