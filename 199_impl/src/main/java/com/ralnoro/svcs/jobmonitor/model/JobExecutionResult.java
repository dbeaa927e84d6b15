/*
 * Pairs the outcome of a save with the stored JobExecution. Both the constructor and the setters
 * store their arguments unchecked.
 */
package com.ralnoro.svcs.jobmonitor.model;

/**
 * What an update did (created or updated) and the JobExecution as stored.
 */
public class JobExecutionResult
{
    private UpdateResult _updateResult;
    private JobExecution _jobExecution;

    /**
     * Leaves both fields null until the setters run, so code reading a result built this way must
     * check for null.
     */
    public JobExecutionResult()
    {
    }

    public JobExecutionResult(UpdateResult updateResult, JobExecution jobExecution)
    {
        _updateResult = updateResult;
        _jobExecution = jobExecution;
    }

    public UpdateResult getUpdateResult()
    {
        return _updateResult;
    }

    public void setUpdateResult(UpdateResult updateResult)
    {
        _updateResult = updateResult;
    }

    public JobExecution getJobExecution()
    {
        return _jobExecution;
    }

    public void setJobExecution(JobExecution jobExecution)
    {
        _jobExecution = jobExecution;
    }
}
