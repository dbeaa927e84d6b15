/*
 * Serves job submission and job queries by delegating to JobManager, adding only a little work of
 * its own. Named-job submission first builds a job from its stored definition through the
 * retrieval service, then submits it like any other job. The line-text methods fetch a log or
 * listing segment and reduce it to its plain text. getServerNames gathers logical server names
 * from the job manager's queue configuration. Both setters must be called before use, because the
 * methods dereference the two fields without checks.
 */
package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.client.JobExecutionException;
import com.ralnoro.svcs.jobexecution.client.JobExecutionServiceInterface;
import com.ralnoro.svcs.jobexecution.client.JobInterface;
import com.ralnoro.svcs.jobexecution.client.JobQueryOptions;
import com.ralnoro.svcs.jobexecution.client.JobResults;
import com.ralnoro.svcs.jobexecution.client.JobRetrievalException;
import com.ralnoro.svcs.jobexecution.client.JobRetrievalServiceInterface;
import com.ralnoro.svcs.jobexecution.client.JobStatus;
import com.ralnoro.svcs.jobexecution.client.JobSubmissionException;
import com.ralnoro.svcs.jobexecution.client.TaskResults;
import com.ralnoro.svcs.jobexecution.client.TaskStatus;
import com.ralnoro.svcs.jobexecution.dao.JobExecQueueConfigEntry;
import com.ralnoro.svcs.saslog.client.types.LineItem;
import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItem;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The job execution service: submits jobs (or the jobs of job definitions) to the job manager, and
 * answers for their status, results, logs, listings and histories, and for the jobs in the system.
 */
public class JobExecutionService implements JobExecutionServiceInterface
{
    private JobManager _jobManager;
    private JobRetrievalServiceInterface _jobRetrievalService;

    public void setJobManager(JobManager jobManager)
    {
        _jobManager = jobManager;
    }

    public void setJobRetrievalService(JobRetrievalServiceInterface jobRetrievalService)
    {
        _jobRetrievalService = jobRetrievalService;
    }

    public String submitJob(JobInterface job) throws JobSubmissionException
    {
        // Returns the identifier string the job manager gives back for the submitted job.
        return _jobManager.submitJob(job);
    }

    public String submitJobAndWait(JobInterface job) throws JobSubmissionException
    {
        return _jobManager.submitJobAndWait(job);
    }

    /**
     * Submits the job of the job definition at the path.
     */
    public String submitNamedJob(String jobName) throws JobRetrievalException, JobSubmissionException
    {
        // The definition is resolved before anything is submitted, so if newJobFromDefinition
        // throws JobRetrievalException, the job manager is never called.
        return _jobManager.submitJob(_jobRetrievalService.newJobFromDefinition(jobName));
    }

    public String submitNamedJobAndWait(String jobName) throws JobRetrievalException, JobSubmissionException
    {
        // Same as submitNamedJob, but the resolved job goes to the job manager's submitJobAndWait.
        return _jobManager.submitJobAndWait(_jobRetrievalService.newJobFromDefinition(jobName));
    }

    public void triggerScheduledJob(String jobID) throws JobException
    {
        _jobManager.triggerScheduledJob(jobID);
    }

    public void cancelJob(String jobID) throws JobException
    {
        _jobManager.cancelJob(jobID);
    }

    public void releaseJob(String jobID) throws JobException
    {
        _jobManager.releaseJob(jobID);
    }

    public JobStatus getJobStatus(String jobID) throws JobExecutionException
    {
        return _jobManager.getJobStatus(jobID);
    }

    public List<JobStatus> getStatusForJobs(List<String> jobIDs) throws JobExecutionException
    {
        return _jobManager.getStatusForJobs(jobIDs);
    }

    public JobResults getJobResults(String jobID) throws JobExecutionException
    {
        return _jobManager.getJobResults(jobID);
    }

    /**
     * @return the text of the log lines of the task (by its name) of the job
     */
    public List<String> getSASLogLines(String jobID, String taskName, int startIndex, int numLines) throws JobExecutionException
    {
        // Keeps the segment's item order and takes only each LogLineItem's getLine text, dropping
        // any other item data. An empty segment gives an empty list.
        List<String> lines = new ArrayList<String>();
        for (LogLineItem item : getSASLogSegment(jobID, taskName, startIndex, numLines).getItems())
        {
            lines.add(item.getLine());
        }
        return lines;
    }

    public LogLineItemList getSASLogSegment(String jobID, String taskName, int startIndex, int numLines) throws JobExecutionException
    {
        // startIndex and numLines are passed through unchanged, so any range rules are the job
        // manager's.
        return _jobManager.getSASLogLines(jobID, taskName, startIndex, numLines);
    }

    /**
     * @return the text of the listing lines of the task (by its name) of the job
     */
    public List<String> getSASListingLines(String jobID, String taskName, int startIndex, int numLines) throws JobExecutionException
    {
        // Works like getSASLogLines, but on listing items (LineItem) from getSASListingSegment.
        List<String> lines = new ArrayList<String>();
        for (LineItem item : getSASListingSegment(jobID, taskName, startIndex, numLines).getItems())
        {
            lines.add(item.getLine());
        }
        return lines;
    }

    public LineItemList getSASListingSegment(String jobID, String taskName, int startIndex, int numLines) throws JobExecutionException
    {
        // Like getSASLogSegment, the range arguments go unchanged to the job manager's listing
        // method.
        return _jobManager.getSASListingLines(jobID, taskName, startIndex, numLines);
    }

    public List<String> getJobsInSystem() throws JobException
    {
        // The unfiltered form. The overload below passes query options through to the job manager.
        return _jobManager.getJobIDs();
    }

    public List<String> getJobsInSystem(JobQueryOptions queryOptions) throws JobException
    {
        return _jobManager.getJobIDs(queryOptions);
    }

    public List<TaskStatus> getTaskStatusHistory(String jobID, String taskName, int start, int count) throws JobExecutionException
    {
        // start and count page through the task's status history as the job manager defines them.
        // This method does no checking of its own.
        return _jobManager.getTaskStatusHistory(jobID, taskName, start, count);
    }

    public List<TaskResults> getTaskResultsHistory(String jobID, String taskName, int start, int count) throws JobExecutionException
    {
        // Paged the same way as getTaskStatusHistory, but over task results.
        return _jobManager.getTaskResultsHistory(jobID, taskName, start, count);
    }

    /**
     * @return the names of the logical servers the service runs tasks on
     */
    public List<String> getServerNames() throws JobException
    {
        // A LinkedHashSet drops repeated names and keeps the order each name first appears. For
        // example, entries for logical servers A, B and A give [A, B].
        Set<String> names = new LinkedHashSet<String>();
        for (JobExecQueueConfigEntry entry : _jobManager.getJobQueueConfig().getJobExecQueueConfig())
        {
            names.add(entry.getLogicalServerName());
        }
        // Copies the set into a new ArrayList, so the caller gets a list that is separate from the
        // set built here.
        return new ArrayList<String>(names);
    }
}
