/*
 * Wraps a list of JobExecution objects in one object. The list is kept by reference and stays null
 * after the no-argument constructor until it is set.
 */
package com.ralnoro.svcs.jobmonitor.model;

import java.util.List;

/**
 * The job runs of a reply.
 */
public class JobExecutionList
{
    private List<JobExecution> _jobExecutions;

    public JobExecutionList()
    {
    }

    public JobExecutionList(List<JobExecution> jobExecutions)
    {
        _jobExecutions = jobExecutions;
    }

    public List<JobExecution> getJobExecutions()
    {
        return _jobExecutions;
    }

    public void setJobExecutions(List<JobExecution> jobExecutions)
    {
        _jobExecutions = jobExecutions;
    }
}
