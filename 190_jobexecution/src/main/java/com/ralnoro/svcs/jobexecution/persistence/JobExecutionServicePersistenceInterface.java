/*
 * Defines the datastore operations for jobs and their tasks: inserting jobs, updating job and task
 * status, and deleting a task's stored data one kind at a time by task ID. It also covers task
 * results and history, lookups of jobs or job IDs by ID or query options, and conversion of a
 * stored Job into a SubmittedJobInterface. Queueing and releasing of submitted jobs go through it
 * as well, and log persistence comes from the interface it extends.
 */
package com.ralnoro.svcs.jobexecution.persistence;

import com.ralnoro.svcs.jobexecution.SubmittedJobInterface;
import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.client.JobQueryOptions;
import com.ralnoro.svcs.jobexecution.client.TaskStatus;
import com.ralnoro.svcs.jobexecution.impl.JobManager;
import com.ralnoro.svcs.saslog.SASLogPersistenceInterface;

import java.util.List;

/**
* This interface class is used to persist JES data in the datastore<br>
* <br>
*/
public  interface JobExecutionServicePersistenceInterface extends SASLogPersistenceInterface {


	public void insertJob(final Job job);

	public void updateJobStatus(Job job);

	public void deleteJob(String jobId);

	public void updateTaskStatus(Task task);

	public void deleteTask(String taskId);

	/**
	 * Each kind of a task's child data (SAS code, input names, input values, output names,
	 * resources, results) has its own delete method keyed by task ID, and deleteTask is separate
	 * from all of them.
	 */
	public void deleteTaskSasCode(String taskId);

	public void deleteTaskInputNames(String taskId);

	public void deleteTaskInputValues(String taskId);

	public void deleteTaskOutputNames(String taskId);

	public void deleteTaskResources(String taskId);

	public void insertTaskResultList(String taskId, String taskResultSetName, TaskResultList taskResultList);

	public void deleteTaskResults(String taskId);

	public List<Job> getJobs() throws JobException;

	/**
	 * History entries are added and removed with the ID of the task they belong to passed
	 * alongside the record.
	 */
	public void insertTaskHistory(TaskHistory taskHistory, String taskId);

	public void deleteTaskHistory(TaskHistory taskHistory, String taskId);
	
	public List<String> getJobIDs() ;

	public List<String> getJobIDsForQueryOptions(JobQueryOptions queryOptions);
	
	public Job getJob(String jobId) throws JobException;

	public SubmittedJobInterface getSubmittedJob(String jobId) throws JobException;

	public void setJobManager(JobManager jobManager);

	/**
	 * The doLoadJobLog flag chooses whether the job log is loaded as part of the conversion.
	 */
	public SubmittedJobInterface convertPersistedJobToSubmittedJob(Job persistedJob, boolean doLoadJobLog)throws JobException;
	
	/**
	 * Reports the outcome as a boolean instead of throwing, so callers must check the returned
	 * value.
	 */
	public boolean enqueue(SubmittedJobInterface sj);
	
	public boolean dequeue(SubmittedJobInterface sj);
	
	public Job getJobForQueryOptions(JobQueryOptions queryOptions);

	public void releaseJob(SubmittedJobInterface job) throws JobException;
	
	/**
	 * The task is identified by its job's ID plus the task name, matching the name-based lookup
	 * Job offers.
	 */
	public TaskStatus getTaskStatus(String jobID, String taskName)throws JobException;
}
