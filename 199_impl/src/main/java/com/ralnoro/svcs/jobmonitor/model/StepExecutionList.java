/*
 * Wraps a list of StepExecution objects in one object. The list is stored by reference as given
 * and stays null after the no-argument constructor until it is set.
 */
package com.ralnoro.svcs.jobmonitor.model;

import java.util.List;

/**
 * The step runs of a reply.
 */
public class StepExecutionList
{
    private List<StepExecution> _stepExecutions;

    public StepExecutionList()
    {
    }

    public StepExecutionList(List<StepExecution> stepExecutions)
    {
        _stepExecutions = stepExecutions;
    }

    public List<StepExecution> getStepExecutions()
    {
        return _stepExecutions;
    }

    public void setStepExecutions(List<StepExecution> stepExecutions)
    {
        _stepExecutions = stepExecutions;
    }
}
