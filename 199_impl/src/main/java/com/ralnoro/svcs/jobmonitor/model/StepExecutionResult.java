/*
 * Pairs the outcome of a save with the stored StepExecution. The constructor and setters store
 * their arguments unchecked, so either may be null.
 */
package com.ralnoro.svcs.jobmonitor.model;

/**
 * What an update did (created or updated) and the StepExecution as stored.
 */
public class StepExecutionResult
{
    private UpdateResult _updateResult;
    private StepExecution _stepExecution;

    /**
     * Leaves both fields null, to be filled in by the setters.
     */
    public StepExecutionResult()
    {
    }

    public StepExecutionResult(UpdateResult updateResult, StepExecution stepExecution)
    {
        _updateResult = updateResult;
        _stepExecution = stepExecution;
    }

    public UpdateResult getUpdateResult()
    {
        return _updateResult;
    }

    public void setUpdateResult(UpdateResult updateResult)
    {
        _updateResult = updateResult;
    }

    public StepExecution getStepExecution()
    {
        return _stepExecution;
    }

    public void setStepExecution(StepExecution stepExecution)
    {
        _stepExecution = stepExecution;
    }
}
