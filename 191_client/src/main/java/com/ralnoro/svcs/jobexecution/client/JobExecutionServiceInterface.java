package com.ralnoro.svcs.jobexecution.client;

import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;

import java.util.List;

/**
 * Defines the interface for the Job Execution Service.
 */
public interface JobExecutionServiceInterface {
  /**
   * Submits a request to run to the Job Execution Service.  The supplied job is queued to
   * run on the Job Execution Service asynchronously, and control is immediately returned
   * to the caller.  The method will return a job ID identifying the job instance to the
   * caller.
   *
   * @param job The job to submit to the Job Execution Service.
   * @return The ID of the job that was submitted for execution.
   * @throws JobSubmissionException if the submission of this job cannot be processed.
   * @see #submitJobAndWait(com.ralnoro.svcs.jobexecution.client.JobInterface)
   */
  String submitJob(JobInterface job) throws JobSubmissionException;

  /**
   * Submits a request to run to the Job Execution Service.  The supplied job is queued to
   * run on the Job Execution Service.  In addition, this method waits for the job to
   * complete before it returns its job ID to the caller.
   *
   * @param job The job to submit to the Job Execution Service.
   * @return The ID of the job that was submitted for execution.
   * @throws JobSubmissionException if the submission of this job cannot be processed.
   * @see #submitJob(com.ralnoro.svcs.jobexecution.client.JobInterface)
   */
  String submitJobAndWait(JobInterface job) throws JobSubmissionException;

  /**
   * Submits a request to run to the Job Execution Service for a job which has previously
   * been added to the job repository. The NAME should match what is in the job repository. 
   * You cannot use this method for jobs which have not been entered into the job repository.
   *
   * The referenced job is queued to run on the Job Execution Service asynchronously, 
   * and control is immediately returned to the caller.  The method will return a unique 
   * jobID to the caller.
   *
   * @param jobName NAME of job to submit to the Job Execution Service. 
   * @return The extended job ID of the job that was submitted for execution.
   * @throws JobSubmissionException if the submission of this job cannot be processed.
   * @throws JobRetrievalException jobName not resolved to a valid job.
   * @see #submitJob(com.ralnoro.svcs.jobexecution.client.JobInterface)
   */
  String submitNamedJob(String jobName) throws JobRetrievalException, JobSubmissionException;

  /**
   * Submits a request to run to the Job Execution Service for a job which has previously
   * been added to the job repository. NAME should match what is in the job repository. 
   * You cannot use this method for jobs which have not been entered into the job repository.
   *
   * The referenced job is queued to run on the Job Execution Service, and control is not returned
   * to the caller until the run is ended.
   *
   * @param jobName NAME of job to submit to the Job Execution Service. 
   * @return The extended job ID of the job that was submitted for execution.
   * @throws JobSubmissionException if the submission of this job cannot be processed.
   * @throws JobRetrievalException jobName not resolved to a valid job.
   * @see #submitJob(com.ralnoro.svcs.jobexecution.client.JobInterface)
   */
  String submitNamedJobAndWait(String jobName) throws JobRetrievalException, JobSubmissionException;
  
  /**
   * Triggers the execution of a job defined as scheduled via this Job Execution Service.  The job definition must be
   * configured with a job defined scheduler to trigger the job on an internal scheduler and must be deployed to the
   * Job Execution Service first.
   *
   * This method handles the case of an external scheduler triggering an internally scheduled job.
   *
   * @param jobName the job name to trigger.
   * @throws JobException Raised if the job cannot be retrieved or triggered.
   */
  void triggerScheduledJob(String jobName) throws JobException;

  /**
   * Cancels an executing or queued job on the Job Execution Service.  A job that has
   * already run or cancelled cannot be cancelled.
   *
   * @param jobID The ID of the job to cancel.
   * @throws JobException if the cancellation of this job cannot be processed.
   */
  void cancelJob(String jobID) throws JobException;

  /**
   * Release a job on the Job Execution Service.  The job must be in held state.
   *
   * @param jobID job to be released.
   * @throws JobException if the job cannot be released.
   */
  void releaseJob(String jobID) throws JobException;

  /**
   * Returns the current {@link com.ralnoro.svcs.jobexecution.client.JobStatus JobStatus} for the job.
   *
   * @param jobID The ID of the job to return.
   * @return the current job status information.
   * @throws JobExecutionException if the status information cannot be retrieved.
   */
  JobStatus getJobStatus(String jobID) throws JobExecutionException;

  /**
   * For the list of specified jobIDs, returns a list of JobsStatus objects in the same order as 
   * the jobIDs were specified.
   * @param jobIDs jobIDs from whose job status information is to be retreived.
   * @return the ordered list of results.
   * @throws JobExecutionException if the status cannot be retrieved
   */
   List<JobStatus> getStatusForJobs(final List<String> jobIDs) throws JobExecutionException;
  

  /**
   * Returns the execution results information of a job after it has been run.
   *
   * @param jobID The ID of the job to return.
   * @return the job results information.
   * @throws JobExecutionException if the results information cannot be retrieved.
   */
  JobResults getJobResults(String jobID) throws JobExecutionException;

  /**
   * Returns a list of the job or task log lines for a job or task.
   * The specific timing for when this definition is available depends
   * on the specific JES implementation.  Other implementations may
   * have different timings and behaviors, such as the log lines
   * from all tasks in a job.
   *
   * @param jobID Job ID.
   * @param taskID Task ID.
   * @param startIndex Starting line index for the log.
   * @param numLines Number of lines to return.
   * @return A list of the raw SAS log contents.
   * @throws JobExecutionException if the log contents cannot be retrieved.
   */
  List<String> getSASLogLines(String jobID, String taskID, int
    startIndex, int numLines) throws JobExecutionException;

  /**
   * Returns a chunk of the job or task log for a job or task.
   * The specific timing for when this definition is available depends
   * on the specific JES implementation.  Other implementations may
   * have different timings and behaviors, such as the log lines
   * from all tasks in a job.
   *
   * @param jobID Job ID.
   * @param taskID Task ID.
   * @param startIndex Starting line index for the log.
   * @param numLines Number of lines to return.
   * @return A the SAS log line segment
   * @throws JobExecutionException if the log contents cannot be retrieved.
   */
  LogLineItemList getSASLogSegment(String jobID, String taskID, int startIndex, int numLines) throws JobExecutionException;

  /**
   * Returns a list of the job or task listing lines for a job or task.
   * The specific timing for when this definition is available depends
   * on the specific JES implementation.  Other implementations may
   * have different timings and behaviors, such as the listing lines
   * from all tasks in a job.
   *
   * @param jobID Job ID.
   * @param taskID Task ID.
   * @param startIndex Starting line index for the listing.
   * @param numLines Number of lines to return.
   * @return A list of the raw SAS listing lines.
   * @throws JobExecutionException if the listing contents cannot be retrieved.
   */
  List<String> getSASListingLines(String jobID, String taskID, int startIndex, int numLines) throws JobExecutionException;
  /**
   * Returns a chunk of the job or task listing for a job or task.
   * The specific timing for when this definition is available depends
   * on the specific JES implementation.  Other implementations may
   * have different timings and behaviors, such as the listing lines
   * from all tasks in a job.
   *
   * @param jobID Job ID.
   * @param taskID Task ID.
   * @param startIndex Starting line index for the listing.
   * @param numLines Number of lines to return.
   * @return A segment of contents from the SAS listing.
   * @throws JobExecutionException if the listing contents cannot be retrieved.
   */
  LineItemList getSASListingSegment(String jobID, String taskID, int startIndex, int numLines) throws JobExecutionException;

  /**
   * Returns a list of information about the job IDs of the jobs in the job history for all users.
   *
   * @return A list of job IDs
   * @throws JobException if the function is unavailable
   */
  List<String> getJobsInSystem() throws JobException;

  /**
   * Returns a list of information about the job IDs of the jobs in the job history.
   *
   * @param queryOptions Query options limiting the resulting jobs.
   * @return A list of job IDs
   * @throws JobException if the function is unavailable
   */
  List<String> getJobsInSystem(JobQueryOptions queryOptions) throws JobException;

  /**
   * Returns the status of completed task executions for the specified
   * task.  Task execution status are returned ordered by task
   * completion date and time, with the most recent at the beginning
   * of the task execution status list.
   *
   * @param jobID The job ID of the job to return.
   * @param taskID The task ID of the task to return.
   * @param start The element number to return first.
   * @param end The end element number to return.
   * @return An ordered list of the task statuses.
   * @throws JobExecutionException if the task history status information cannot be retrieved.
   */
  public List<TaskStatus> getTaskStatusHistory(String jobID, String taskID, int start, int end) throws JobExecutionException;

  /**
   * Returns the results of completed task executions for the specified
   * task.  Task execution results are returned ordered by task
   * completion date and time, with the most recent at the beginning
   * of the task execution results list.
   *
   * @param jobID The job ID of the job to return.
   * @param taskID The task ID of the task to return.
   * @param start The element number to return first.
   * @param end The end element number to return.
   * @return An ordered list of the task results.
   * @throws JobExecutionException if the task history result information cannot be retrieved.
   */
  List<TaskResults> getTaskResultsHistory(String jobID, String taskID, int start, int end) throws JobExecutionException;

  /**
   * Returns the names of the servers available for executing jobs.
   *
   * @return the server names
   * @throws JobException if the server names cannot be retrieved.
   */
  List<String> getServerNames() throws JobException;
}
