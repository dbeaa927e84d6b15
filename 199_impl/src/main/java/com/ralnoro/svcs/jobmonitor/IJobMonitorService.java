/*
 * Contract of the job monitor: update methods record job runs, step runs, messages and log blocks,
 * and query methods read them back by filter or by integer ID.
 */
package com.ralnoro.svcs.jobmonitor;

import com.ralnoro.svcs.jobmonitor.model.Job;
import com.ralnoro.svcs.jobmonitor.model.JobExecution;
import com.ralnoro.svcs.jobmonitor.model.JobExecutionFilter;
import com.ralnoro.svcs.jobmonitor.model.JobExecutionResult;
import com.ralnoro.svcs.jobmonitor.model.JobFilter;
import com.ralnoro.svcs.jobmonitor.model.LogBlock;
import com.ralnoro.svcs.jobmonitor.model.Message;
import com.ralnoro.svcs.jobmonitor.model.StepExecution;
import com.ralnoro.svcs.jobmonitor.model.StepExecutionFilter;
import com.ralnoro.svcs.jobmonitor.model.StepExecutionResult;
import com.ralnoro.svcs.jobmonitor.model.UpdateResult;

import java.util.List;

/**
 * The job monitor: records job runs, their step runs, messages and logs, and answers queries on
 * them.
 */
public interface IJobMonitorService
{
    /**
     * Returns a boolean outcome; the meaning of force is left to implementations.
     */
    boolean initialize(boolean force);

    JobExecutionResult updateJobExecution(JobExecution execution);

    List<Job> getJobs(JobFilter filter);

    List<JobExecution> getJobExecutions(JobExecutionFilter filter);

    Long getMaximumElapsedTime(JobExecutionFilter filter);

    /**
     * Job and execution IDs are primitive int in these lookups, so a caller can't pass null.
     */
    JobExecution getMostRecentExecutionOfJob(int jobID);

    /**
     * Deletes report only a boolean, not the rows affected.
     */
    boolean deleteJobExecution(int executionID);

    boolean deleteJob(int jobID);

    StepExecutionResult updateStepExecution(StepExecution execution);

    List<StepExecution> getStepExecutions(StepExecutionFilter filter);

    /**
     * Unlike the other lookups, this one takes boxed Integer arguments, so callers may pass null
     * for them.
     */
    StepExecution getMostRecentExecutionOfStep(Integer stepID, Integer iterationIndex, String ancestorStepsIterationKey);

    List<StepExecution> getAncestorsForStepExecution(int stepExecutionID);

    List<StepExecution> getDescendantsForStepExecution(int parentStepExecutionID);

    UpdateResult updateMessage(Message message);

    List<Message> getMessagesForStepExecution(int stepExecutionID, boolean deep);

    List<Message> getMessagesForJobExecution(int executionID, boolean deep);

    UpdateResult updateLogBlock(LogBlock logBlock);

    /**
     * These three log reads each return one LogBlock for an execution ID, differing in how the
     * block's range of lines is given.
     */
    LogBlock getLogBlock(int executionID, int blockIndex);

    LogBlock getLogLines(int executionID, int startLineNumber, int lineCount);

    LogBlock getLogLinesToEnd(int executionID, int startLineNumber);
}
