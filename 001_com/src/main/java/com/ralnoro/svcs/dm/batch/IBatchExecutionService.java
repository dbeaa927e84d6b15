package com.ralnoro.svcs.dm.batch;

import com.ralnoro.svcs.dm.dataflow.model.client.Flow;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.springframework.batch.core.BatchStatus;
import org.springframework.batch.core.JobExecution;

public interface IBatchExecutionService {

	/**
	 * Retrieves the JobExecution object from the JobExecutionId. If the JobExecutionId
	 * is Null or otherwise does not exist in the JobRepository, the method returns Null
	 * and does not throw an Exception. The input must also be of type long, the wrapper
	 * type is accepted to allow for Unit Testing NULL Ids. Web Service exceptions are 
	 * thrown by this method when the JobRepository does throw an expected Exception.
	 * @param jobExecutionId
	 * @return
	 * @throws BatchServiceException
	 */
	public JobExecution getJobExecutionById(Long jobExecutionId) throws BatchServiceException;

	/**
	 * This is the primary way to run multiple, chained Directive Tasks and is most 
	 * often used to run a single chained Task.<br/><br/>
	 * 
	 * Most inputs and parameters must be set on the Flow and Data objects in the Flow object
	 * passed in. For information about using Flow objects, refer to the documentation of
	 * {@link com.ralnoro.svcs.dm.batch.IBatchModelService#generateBatchModelFromFlow(Flow flow)}.<br/><br/>
	 * 
	 * @param model The Flow object to run
	 * @param waitOnCompletion Whether or not the client should block before returning until the job completes.<br/>
	 * <table border="1" cellpadding="5" cellspacing="0">
	 * <tr><td>false</td><td>return as soon as possible</td></tr>
	 * <tr><td>true</td><td> block until the job is complete</td></tr>
	 * </table>
	 * @param timeOutSeconds This is the time to wait (in seconds) until a job is considered timed out.  
	 * @return The {@link JobStatusResponse JobStatusResponse} of the run. The 
	 * execution id is often used to request Job results and status at a later time.
	 * @throws BatchServiceException
	 * @throws TimeoutException
	 */
	public JobStatusResponse executeFlow(Flow model, boolean waitOnCompletion, int timeOutSeconds) throws BatchServiceException, TimeoutException;
	
	/**
	 * Executes the Job found by Job Id. The JobId is found by referring to a Job recognized
	 * by the system. This is either from a {@link org.springframework.batch.core.Job Job} Spring Batch object or created
	 * from the {@link com.ralnoro.svcs.dm.batch.IBatchModelService#generateBatchExecutionFromFlow(Flow flow) JobParameters} of a Flow object.<br/><br/>
	 * 
	 * The JobParameters represented by this Job are a combination of parameters which report on the Job
	 * instance, user, creation time, or JobExecution history, as well as a subset of 
	 * {@link com.ralnoro.svcs.dm.batch.BatchParameters BatchParameters} which identify the Job
	 * being run.<br/><br/>
	 * 
	 * Running a job returns a 
	 * JobExecution but the Job may run for a long time depending on the inputs, objects
	 * being called, and the JobRepository used. 
	 * 
	 * @param jobId Recognized jobId.
	 * @return The JobExecution returned by the JobRepository
	 * @throws BatchServiceException
	 */
	public JobExecution executeJob(Long jobId) throws BatchServiceException;

	/**
	 * Returns a list of non-null JobExecutions currently recorded by the JobRepository.<br/><br/>
	 * Depending on the number of Executions, this call can slow the client and/or service. 
	 * It is better to use the JobService to find a more specific list of JobExecutions 
	 * or identify JobExecutions by their id.
	 * 
	 * @return A non-null List\<JobExecution\>
	 * @throws BatchServiceException
	 */
	public List<JobExecution> getExecutions() throws BatchServiceException;
	
	/**
	 * Returns a list of non-null JobExecutions currently between the start date time, which is 
	 * inclusive, and the end date time, which is exclusive. The date time or strings 
	 * equal to the start date time will be returned, but the end date time will 
	 * never be returned. Either the start date or end date may be null.<br/><br/>
	 * 
	 * Depending on the number of Job Executions, this call can slow the client and/or service. 
	 * It is better to use the JobOperatorService to find a more specific list of JobExecutions 
	 * or identify JobExecutions by their id.
	 * 
	 * @param startDateTime The earliest Job date, inclusive, to include in the results. 
	 * If the start date is null the results will not be limited based on the earliest date.
	 * @param endDateTime The end date, exclusive, to include in the results. If 
	 * the end date is null the results will not be limited based on the latest date.
	 * @return A non-null List\<JobExecution\>
	 * @throws BatchServiceException
	 */
	public List<JobExecution> getExecutions(Date startDateTime, Date endDateTime) throws BatchServiceException;
	
	/**
	 * Returns all JobExecutions for Jobs with the Job name given.<br/><br/>
	 * Depending on the number of Executions, this call can slow the client and/or service. 
	 * It is better to use the JobOperatorService to find a more specific list of JobExecutions 
	 * or identify JobExecutions by their id. 
	 * 
	 * @param jobName The name defined by {@link org.springframework.batch.core.Job#getName() Job.getName()} 
	 * on the Job object that was used to run by the JobOperatorService
	 * @return A non-null List\<JobExecution\>
	 * @throws BatchServiceException
	 */
	public List<JobExecution> getExecutions(String jobName) throws BatchServiceException;
	
	/**
	 * Returns all JobExecutions for Jobs with the Job name given and within the start and end date given.<br/><br/>
	 * Depending on the number of Executions, this call can slow the client and/or service. 
	 * It is better to use the JobOperatorService to find a more specific list of JobExecutions 
	 * or identify JobExecutions by their id. 
	 * 
	 * @param jobName The name defined by {@link org.springframework.batch.core.Job#getName() Job.getName()} 
	 * on the Job object that was used to run by the JobOperatorService.
	 * @param startDateTime The earliest Job date, inclusive, to include in the results. 
	 * If the start date is null the results will not be limited based on the earliest date.
	 * @param endDateTime The end date, exclusive, to include in the results. If 
	 * the end date is null the results will not be limited based on the latest date.
	 * @return A non-null List\<JobExecution\>
	 * @throws BatchServiceException
	 */
	public List<JobExecution> getExecutions(String jobName, Date startDateTime, Date endDateTime) throws BatchServiceException;

	/**
	 * Returns the names of the Jobs currently running according to the JobRepository.
	 * The results are subject to race conditions and time lags from the JobRepository. <br/><br/>
	 * 
	 * If using this call to disable functionality based on running Job Executions, the 
	 * clients should use a Dirty-Read instead of a Read-Now protection scheme.
	 * 
	 * @return A list of Strings which are the Job names returned from {@link org.springframework.batch.core.Job#getName() Job.getName()}.
	 * @throws BatchServiceException
	 */
	public List<String> getRunningJobs() throws BatchServiceException;
	
	/**
	 * Returns a list of JobExecutions that the JobRepository reports as actively running.<br/><br/>
	 * 
	 * For thread safe Job execution, consult the documentation for <code>getRunningJobs()</code>.<br/><br/>
	 * 
	 * @return A list of running JobExecutions.
	 * @throws BatchServiceException
	 */
	public List<JobExecution> getRunningExecutions() throws BatchServiceException;
	
	/**
	 * Returns JobExecutions which are in the Failed ExitStatus and 
	 * {@link org.springframework.batch.core.JobExecution#getStatus() JobExecution.getBatchStatus()} of Failed or Stopped.
	 * It is also possible that a Job will not be listed as failed if it runs without
	 * Step ExitStatuses and/or BatchStatuses not indicating Failure or Stop. 
	 * 
	 * @return A list of JobExecutions, including JobInstance, JobParameters, StartDates, and Exceptions.
	 * @throws BatchServiceException
	 */
	public List<JobExecution> getFailedExecutions() throws BatchServiceException;
	
	/**
	 * Returns JobExecutions for JobInstances defined by the jobName parameter which are
	 * in the Failed ExitStatus and 
	 * {@link org.springframework.batch.core.JobExecution#getStatus() JobExecution.getBatchStatus()} of Failed or Stopped.
	 * It is also possible that a job will not be listed as failed if it runs without
	 * Step ExitStatuses and/or BatchStatuses not indicating Failure or Stop. 
	 * 
	 * @param jobName Name defined by {@link org.springframework.batch.core.Job#getName() Job.getName()}
	 * @return A list of JobExecutions which are for jobs with name jobName and JobExecutions listed as 
	 * failed, including JobInstance, JobParameters, StartDates, and Exceptions.
	 * @throws BatchServiceException
	 */
	public List<JobExecution> getFailedExecutions(String jobName) throws BatchServiceException;
	
	/**
	 * Collects all Step and JobExecution exit statuses and exceptions and returns them as 
	 * {@link String}.  
	 * 
	 * @param execution
	 * @return
	 * @throws BatchServiceException
	 */
	public List<String> getFailureExitDescriptions(JobExecution execution) throws BatchServiceException;
	
	/**
	 * Return a deployment friendly and server-friendly amount of information
	 * contained within a {@link  org.springframework.batch.core.JobExecution JobExecution}.
	 * 
	 * @param executionId
	 * @return Non-null JobStatusResponse object
	 * @throws BatchServiceException
	 */
	public JobStatusResponse getJobStatusResponseByExecutionId(Long executionId) throws BatchServiceException;
	
	/**
	 * Retrieves the {@link org.springframework.batch.core.JobExecution JobExecution} 
	 * with the given Id and returns 
	 * {@link org.springframework.batch.core.JobExecution#getStatus() JobExecution.getBatchStatus()}. 
	 * If the ID is null or does not exist the Method returns UNKNOWN.  
	 * 
	 * @param executionId
	 * @return BatchStatus enum
	 * @throws BatchServiceException
	 */
	public BatchStatus getJobExecutionStatus(Long executionId) throws BatchServiceException;
	
	/**
	 * Returns a deployment friendly and server-friendly amount of information
	 * contained within a {@link  org.springframework.batch.core.JobExecution JobExecution}.
	 * 
	 * @param jobExecution
	 * @return Non-null JobStatusResponse object
	 * @throws BatchServiceException
	 */
	public JobStatusResponse getJobStatusResponse(JobExecution jobExecution) throws BatchServiceException;
	
	/**
	 * Returns a list of JobStatusResponse Objects which represent the {@link  org.springframework.batch.core.JobExecution JobExecution} with
	 * start date/times or the given name(s) between the given startDate and endDate. 
	 * 
	 * If startDate is before the first StartTime of all JobExecutions then none of the JobExecutions 
	 * will be excluded based on the startDate parameter. Similarly, if the endDate is past the last 
	 * endTime of all JobExecutions then none of the JobExecutions will be excluded based on the endDate.
	 * 
	 * @param startDate
	 * @param endDate
	 * @param names
	 * @return A non-null list of JobStatusResponse objects
	 */
	public List<JobStatusResponse> getJobStatusResponses(Date startDate, Date endDate, String names) throws BatchServiceException;
	
	/**
	 * Returns a summary of the JobExecution as text.  
	 * 
	 * @param executionId
	 * @return Non-null formatted String of the {@link JobExecution JobExecution} found.
	 * @throws BatchServiceException
	 */
	public String getJobExecutionSummary(Long executionId) throws BatchServiceException;
	
	/**
	 * Collects the URI Resources and their URI from all steps and context variables
	 * which contain the text '.Output.' and are of type SAS or local.
	 * 
	 * @param jobExecution
     * @return Non-null mapping from context containing URI Resources to their names.
	 * @throws BatchServiceException
	 */
	public Map<String, String> getJobOutputs(JobExecution jobExecution) throws BatchServiceException;

	/**
	 * Collects the URI Resources and their URI from all steps and context variables
	 * which contain the text 'LOG' and are of type SAS or local.
	 * 
	 * @param jobExecution
	 * @return Non-null mapping from Log context to their names.
	 * @throws BatchServiceException
	 */
	public Map<String, String> getJobLogs(JobExecution jobExecution) throws BatchServiceException;
	
	
	/**
	 * Collects the URI Resources and their URI from all steps and context variables
	 * which contain the text 'LOG' and are of type SAS or local.<br/><br/>
	 * 
	 * Looks up the JobExecution by <code>executionId</code> and collects the 
	 * log information, if the object exists. When possible, the 
	 * {@link com.ralnoro.svcs.dm.batch.IBatchExecutionService#getJobLogs(JobExecution jobExecution) alternative } 
	 * of passing in the {@link JobExecution JobExecution} instance directly is more efficient.
	 * 
	 * @param executionId Recognized JobExecution id
	 * @return Non-null mapping from Log context to their names.
	 * @throws BatchServiceException
	 */
	public Map<String, String> getJobLogsByExecutionId(Long executionId) throws BatchServiceException;

	
	/**
	 * Collects the URI Resources and their URI from all steps and context variables
	 * which contain the text '.Output.' and are of type SAS or local.<br/><br/>
     *
     * Looks up the JobExecution by <code>executionId</code>
     * and collects the output information, if the object exists. When possible, the alternative 
     * {@link #getJobOutputs(JobExecution jobExecution) getJobOutputs()} of passing in the 
     * {@link JobExecution JobExecution} instance directly is more efficient.
	 *
	 * @param executionId Recognized JobExecution id
	 * @return Non-null mapping from Output context to their names.
	 * @throws BatchServiceException
	 */
	public Map<String, String> getJobOutputsByExecutionId(Long executionId) throws BatchServiceException;
	
	/**
	  * Requests that the JobOperator stop a particular JobExecution. If the Job is 
	  * not currently running, the method will return false and
	  * will take no action.<br/><br/>
	  * 
	  * @param executionId
	  * @return True if the status request was accepted by the Job Operator.
	  * @throws BatchServiceException
	  */
	public boolean stopJobExecution(Long executionId) throws BatchServiceException;
	
	/**
	 * Removes all Jobs on the Job Repository. 
	 * 
	 * Depending on the Job Repository and JobOperator this may remove the
	 * actual Jobs instead of just removing the metadata.
	 * 
	 * @throws BatchServiceException
	 */
	public void removeJobExecutions() throws BatchServiceException;
	
	/**
	 * Removes all JobExecutions in the List given. 
	 * 
	 * Depending on the Job Repository and JobOperator this may remove the
	 * actual Jobs instead of just removing the metadata.
	 * 
	 * @param executionIdList
	 * @throws BatchServiceException
	 */
	public void removeJobExecutions(List<Long> executionIdList) throws BatchServiceException;
	
}
