package com.ralnoro.svcs.jobexecution.ws.client;

import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;

import java.util.List;

/**
 * Each group of operations reports failures through its own holder type. Submission uses
 * JobSubmissionExceptionHolder. Trigger, cancel, release and the listing calls use
 * JobExceptionHolder. Status, results, log and listing reads use JobExecutionExceptionHolder. The
 * named submit methods also declare JobRetrievalExceptionHolder because they start from a stored
 * path rather than a JobType. Log and listing reads take a LogListSegmentType, whose StartLine and
 * LineCount are unsigned 32-bit values held in longs. The history methods page through results
 * with startIdx and count. getJobsInSystem returns the wrapper ArrayOfJobIdType, while the
 * query-option variant returns a plain List of id strings.
 */
public interface JobExecutionServiceInterface
{
    /** Takes JobType as a parameter and gives the newly submitted job id for this job */
    String submitJob(JobType job) throws JobSubmissionExceptionHolder;

    /**
     * Takes JobType as a parameter, submits the job, waits, and then gives the newly submitted job id for this job
     */
    String submitJobAndWait(JobType job) throws JobSubmissionExceptionHolder;

    /** Takes as Path & Name of JobType as a parameter and gives the newly submitted job id for this job */
    String submitNamedJob(String path) throws JobSubmissionExceptionHolder, JobRetrievalExceptionHolder;

    /**
     * Takes as Path & Name of JobType as a parameter, submits the job, waits, and then gives the newly submitted job
     * id for this job
     */
    String submitNamedJobAndWait(String path) throws JobSubmissionExceptionHolder, JobRetrievalExceptionHolder;

    /** Takes JobId as a parameter and forces the scheduled job to execute immediately */
    void triggerScheduledJob(String jobId) throws JobExceptionHolder;

    /** Takes JobId as a parameter and cancels the job */
    void cancelJob(String jobId) throws JobExceptionHolder;

    /** Takes JobId as a parameter and releases a PENDING job */
    void releaseJob(String jobId) throws JobExceptionHolder;

    /** Takes JobId as a parameter and gives the actual status of the job */
    JobStatusType getJobStatus(String jobId) throws JobExecutionExceptionHolder;

    /**
     * Takes an array of Job Ids as a parameter and gives an array of job status for those jobs
     * 
     */
    ArrayOfJobStatusType getStatusForJobs(ArrayOfJobIdType jobIds) throws JobExecutionExceptionHolder;

    /** Takes JobId as a parameter and gives the name of the job and id value of all tasks belonging to the specified job */
    JobResultsType getJobResults(String jobId) throws JobExecutionExceptionHolder;

    /** Gives the collection of jobIds for the jobs contained in this server invocation */
    ArrayOfJobIdType getJobsInSystem() throws JobExceptionHolder;

    /** Gives the collection of jobIds matching the specified filter parameters */
    List<String> getJobsInSystemUsingQueryOptions(JobQueryOptionsType queryOptions) throws JobExceptionHolder;

    /**
     * Takes the requested log segment as input and gives lines of SAS Log available on the SAS Server
     * 
     * 
     */
    ArrayOfLineType getSASLogLines(LogListSegmentType segment) throws JobExecutionExceptionHolder;

    /**
     * Takes the requested listing segment as input and gives lines of SAS Listing available on the SAS Server
     * 
     * 
     */
    ArrayOfLineType getSASListingLines(LogListSegmentType segment) throws JobExecutionExceptionHolder;

    /**
     * Takes the requested log segment as input and gives that segment from the SAS Log available on the SAS Server
     * with Line information like LineNumber, LineType and ApplicationName.
     * 
     * 
     */
    LogLineItemList getSASLogSegment(LogListSegmentType segment) throws JobExecutionExceptionHolder;

    /**
     * Takes the requested listing segment as input and gives that segment from the SAS Listing available on the SAS
     * Server.
     * 
     * 
     */
    LineItemList getSASListingSegment(LogListSegmentType segment) throws JobExecutionExceptionHolder;

    /** Takes JobId as a parameter and gives status history of all tasks corresponding to specified job id */
    List<TaskStatusType> getTaskStatusHistory(String jobId, String order, int startIdx, int count) throws JobExecutionExceptionHolder;

    /**
     * Takes JobId and TaskName as a parameter and gives results history of all tasks with the specified name for
     * corresponding job id
     */
    List<TaskResultType> getTaskResultsHistory(String jobId, String taskName, int startIdx, int count) throws JobExecutionExceptionHolder;

    /** Gives the list of server names */
    List<String> getServerNames() throws JobExceptionHolder;
}
