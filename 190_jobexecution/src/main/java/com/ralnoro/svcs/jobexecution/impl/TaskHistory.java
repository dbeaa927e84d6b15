package com.ralnoro.svcs.jobexecution.impl;

import com.ralnoro.svcs.jobexecution.SubmittedTaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskResults;
import com.ralnoro.svcs.jobexecution.client.TaskStatus;

/**
 * An earlier run of a task of a scheduled job: the status and results it ended with.
 */
public class TaskHistory
{
    private final String _id;
    private SubmittedTaskInterface _task;
    private TaskStatus _status;
    private TaskResults _results;

    /**
     * @param id the ID of the run
     */
    public TaskHistory(
        String id)
    {
        _id = id;
    }

    public String getId()
    {
        return _id;
    }

    public SubmittedTaskInterface getTask()
    {
        return _task;
    }

    public void setTask(
        SubmittedTaskInterface task)
    {
        _task = task;
    }

    public TaskStatus getStatus()
    {
        return _status;
    }

    public void setStatus(
        TaskStatus status)
    {
        _status = status;
    }

    public TaskResults getResults()
    {
        return _results;
    }

    public void setResults(
        TaskResults results)
    {
        _results = results;
    }
}
