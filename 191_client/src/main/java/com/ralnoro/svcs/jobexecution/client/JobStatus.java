package com.ralnoro.svcs.jobexecution.client;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the current status of a job and its tasks. 
 * 
 */
public class JobStatus extends ExecutionStatus
{
    private static final long serialVersionUID = 1L;

    /**
     * The status of the tasks within this job.
     */
    private List<TaskStatus> _taskStatus;

    /**
     * Creates a new JobStatus for a job {@code ExecutionState.SUBMITTED}.
     * 
     * @param jobID the ID of the job.
     * @param jobName the name of the job.
     * @param taskStatus the status of the tasks within the job.
     * @throws IllegalArgumentException thrown if the job ID or name is null or empty.
     */
    public JobStatus(final String jobID, final String jobName, final List<TaskStatus> taskStatus)
    {
    	// A status created without a state starts as SUBMITTED.
    	this(jobID, jobName, taskStatus, ExecutionState.SUBMITTED);
    }
    
    /**
     * Creates a new JobStatus for a job with the specified execution state.
     * 
     * @param jobID the ID of the job.
     * @param jobName the name of the job.
     * @param taskStatus the status of the tasks within the job.
     * @param executionState the job's current execution state.
     * @throws IllegalArgumentException thrown if the job ID or name is null or empty,
     * or if the execution state is null.
     */
    public JobStatus(final String jobID, final String jobName, final List<TaskStatus> taskStatus,
    		final ExecutionState executionState)
    {
        super(jobID, jobName, executionState);
        // super() validates ID, name and state first. The task list is then copied, so later
        // changes to the caller's list do not show here; a null list throws NullPointerException.
        setTaskStatus(new ArrayList<TaskStatus>(taskStatus));
    }
    
    /**
     * Returns the status of the tasks making up this job.
     * 
     * @return the status of the tasks making up this job.
     */
    public List<TaskStatus> getTaskStatus()
    {
        List<TaskStatus> taskStatus = null;

        // Locks on the list while copying; writers must use the same lock. The TaskStatus elements
        // themselves are shared, not copied.
        synchronized (_taskStatus)
        {
            taskStatus = new ArrayList<TaskStatus>(_taskStatus);
        }
        return taskStatus;
    }

    /**
     * Sets the status of the tasks making up this job.
     * 
     * @param taskStatus the status of the tasks making up this job.
     */
    public final void setTaskStatus(final List<TaskStatus> taskStatus)
    {
    	// Unlike the constructor, this keeps the list as passed, sharing it with the caller.
    	_taskStatus = taskStatus;
    }

    /**
     * Returns the status for the task with the specified name. This method returns null
     * if there is not a task in the job with the specified name.
     * 
     * @param name the name of the task whose status is to be returned.
     * @return the status for the task with the specified name; or null
     * if there is not a task in the job with the specified name.
     */
    public TaskStatus getStatusForTask(final String name)
    {
        TaskStatus taskStatus = null;

        // Scans a copy; the first task with an equal name wins.
        for (TaskStatus aTaskStatus : getTaskStatus())
        {
            if (aTaskStatus.getName().equals(name))
            {
            	taskStatus = aTaskStatus;
                break;
            }
        }
        return taskStatus;
    }
    /**
     * Returns the status for the tasks with the specified execution state. This method returns an empty list
     * or a list containing some number of {@code TaskStatus} items.
     * 
     * @param executionState a task's execution state.
     * @return a list of {@code TaskStatus} items for tasks with the specified execution state; or an empty
     * list if no task has the specified execution state.
     */    
    public List<TaskStatus> getTaskStatusForExecutionState(final ExecutionState executionState)
    {
    	// Always a new list, never null; empty when no task has the state.
    	final List<TaskStatus> matchingTaskStatus = new ArrayList<TaskStatus>(0);    	
        for (TaskStatus aTaskStatus : getTaskStatus())
        {
            if (aTaskStatus.getExecutionState().equals(executionState))
            {
            	matchingTaskStatus.add(aTaskStatus);
            }
        }
        return matchingTaskStatus;
    }
    
    /**
     * Returns a multi-line representation of the status of this job followed by the status
     * of each of the tasks it manages, one per line.
     * 
     * @return a multi-line representation of the status of this job and the tasks it manages.
     */
    @Override
    public String toString()
    {
        final String lineSeparator = System.getProperty("line.separator");
        // Presizes the builder only, e.g. 3 tasks give 256 + 3 * 256 = 1024 chars; output longer
        // than that still grows the builder. A null task list counts as zero tasks.
        final int numTasks = null == _taskStatus ? 0 : _taskStatus.size();        
        final int numCharsPerTask = 256;
        final int numCharsExtra = 256;
        final int stringLength = numCharsExtra + numTasks * numCharsPerTask;
        final StringBuilder stringBuilder = new StringBuilder(stringLength).append(super.toString());

        if (null != _taskStatus)
        {
	        for (TaskStatus taskStatus : _taskStatus) 
	        {
	            // Each task's status starts on its own line after the job's lines.
	            stringBuilder.append(lineSeparator);
	            stringBuilder.append(taskStatus.toString());
	        }
        }
        return stringBuilder.toString();
    }
}
