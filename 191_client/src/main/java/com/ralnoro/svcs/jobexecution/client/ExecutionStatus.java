package com.ralnoro.svcs.jobexecution.client;

import java.io.Serializable;
import java.util.Date;

/**
 * Wraps information about the current execution of a job or a task.
 * 
 */
public class ExecutionStatus implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * The ID of a job or a task.
     */
    private String			_id;
    /**
     * The name of a job or a task.
     */
    private String			_name;
    /**
     * The execution state of a job or task.
     */
    private ExecutionState	_executionState;
    /**
     * The time the job or task was submitted.
     */
    private Date			_submittedTime;
    /**
     * The time the job or task was queued for execution.
     */
    private Date			_queuedTime;
    /**
     * The time the execution of the job or task was started.
     */
    private Date			_startedTime;
    /**
     * The time the job or task finished execution, encountered an error, was canceled or
     * was terminated abnormally.
     */
    private Date			_completedTime;
    /**
     * A flag indicating whether or not a job or task is to be restarted automatically
     * after the execution of a restart job or task is complete.
     */
    private boolean			_isRestarted;
    /**
     * The number of completed executions for this job or task.
     */
    private int				_completedExecutions;

    /**
     * Creates a new ExecutionStatus for a job or task.
     * 
     * @param id a job or task ID.
     * @param name a job or task name.
     * @param executionState an execution state.
     * @throws IllegalArgumentException thrown if the ID, job or task name is null or empty, 
     * or if the execution state is null.
     */
    public ExecutionStatus(final String id, final String name, final ExecutionState executionState)
    {
        // Goes through the validating setters, so every instance has a non-blank ID and name and a
        // non-null state. Times stay null and the count zero until set. The setters are final, so
        // a subclass cannot override them to run before its own fields exist.
        setID(id);
        setName(name);
        setExecutionState(executionState);
    }

    /**
     * Returns the ID of this job or task.
     * 
     * @return the ID of this job or task.
     */
    public String getID()
    {
        return _id;
    }
    /**
     * Sets the ID of this job or task.
     * 
     * @param id the ID of this job or task.
     * @throws IllegalArgumentException thrown if the ID is null or empty.
     */
    public final void setID(final String id)
    {
        // Blank counts as missing: "  " is rejected, but an accepted ID is stored with any
        // surrounding spaces kept.
        if (null == id || id.trim().length() == 0)
        {
            throw new IllegalArgumentException("An ID must be specified.");
        }
        _id = id;
    }
    /**
     * Returns the name of this job or task.
     * 
     * @return the name of this job or task.
     */
    public final String getName()
    {
        return _name;
    }
    /**
     * Sets the name of this job or task.
     * 
     * @param name the name of this job or task.
     * @throws IllegalArgumentException thrown if the name is null or empty.
     */
    public final void setName(final String name)
    {
        // Same rule as the ID: blank is rejected, the name is stored untrimmed.
        if (null == name || name.trim().length() == 0)
        {
            throw new IllegalArgumentException("A name must be specified.");
        }
        _name = name;
    }
    /**
     * Returns the execution state of this job or task.
     * 
     * @return the execution state of this Job or task.
     */
    public ExecutionState getExecutionState()
    {
        return _executionState;
    }
    /**
     * Returns whether or not this job or task is submitted.
     * 
     * @return {@code true} if this job or task is submitted; {@code false}, otherwise.
     */
    public boolean isSubmitted()
    {
        // The state is never null, so exactly one of isSubmitted, isQueued, isRunning and
        // isCompleted is true.
        return ExecutionState.SUBMITTED.equals(_executionState);
    }
    /**
     * Returns whether or not this job or task is queued.
     * 
     * @return {@code true} if this job or task is queued; {@code false}, otherwise.
     */
    public boolean isQueued()
    {
        return ExecutionState.QUEUED.equals(_executionState);
    }
    /**
     * Returns whether or not this job or task is running.
     * 
     * @return {@code true} if this job or task is running; {@code false}, otherwise.
     */
    public boolean isRunning()
    {
        return ExecutionState.RUNNING.equals(_executionState);
    }
    /**
     * Returns whether or not this job or task has completed.
     * 
     * @return {@code true} if this job or task has completed; {@code false}, otherwise.
     */
    public boolean isCompleted()
    {
        return ExecutionState.COMPLETED.equals(_executionState);
    }
    /**
     * Flag whether or not this job or task is to be restarted automatically after the execution
     * of a restart job or task is complete.
     * 
     * @param isRestarted a flag for whether or not this job or task is to be restarted automatically.
     */
    public void setRestarted(final boolean isRestarted)
    {
        _isRestarted = isRestarted;
    }
    /**
     * Returns whether or not this job or task is to be restarted automatically.
     * 
     * @return {@code true} if this job or task is to be restarted automatically; 
     * {@code false}, otherwise.
     */
    public boolean isRestarted()
    {
        return _isRestarted;
    }    
    /**
     * Sets the execution state of this job or task.
     * 
     * @param executionState the execution state of this job or task.
     * @throws IllegalArgumentException thrown if the execution state is null.
     */
    public final void setExecutionState(final ExecutionState executionState)
    {
        // No order is enforced between states; any state may follow any other, including going
        // back to SUBMITTED.
        if (null == executionState)
        {
            throw new IllegalArgumentException("An execution state must be specified.");
        }
        _executionState = executionState;
    }
    /**
     * Returns the time the job or task was submitted, or null if the job or task has not
     * been submitted.
     * 
     * @return the time the job or task was submitted, or null if the job or task has not
     * been submitted.
     */
    public Date getSubmittedTime()
    {
        return _submittedTime;
    }
    /**
     * Sets the time this job or task was submitted.
     * 
     * @param submittedTime the time this job or task was submitted.
     */
    public final void setSubmittedTime(final Date submittedTime)
    {
        // Times are not checked against the state or each other, and null clears a time. The Date
        // is stored as passed, so changing that object later changes this status too.
        _submittedTime = submittedTime;
    }
    /**
     * Returns the time the job or task was queued, or null if the job or task has not been
     * queued.
     * 
     * @return the time the job or task was queued, or null if the job or task has not been
     * queued.
     */
    public Date getQueuedTime()
    {
        return _queuedTime;
    }
    /**
     * Sets the time this job or task was queued for execution.
     * 
     * @param queuedTime the time this job or task was queued for execution.
     */
    public final void setQueuedTime(final Date queuedTime)
    {
        _queuedTime = queuedTime;
    }
    /**
     * Returns the time the job or task execution was started, or null if the job or task has
     * not been started.
     * 
     * @return the time the job or task execution was started, or null if the job or task has
     * not been started.
     */
    public Date getStartedTime()
    {
        return _startedTime;
    }
    /**
     * Sets the time this job or task was started.
     * 
     * @param startedTime the time this job or task was started.
     */
    public final void setStartedTime(final Date startedTime)
    {
        _startedTime = startedTime;
    }
    /**
     * Returns the time the job or task completed, or null if the job or task has not been
     * completed.
     * 
     * @return the time the job or task completed, or null if the job or task has not been
     * completed.
     */
    public Date getCompletedTime()
    {
        return _completedTime;
    }
    /**
     * Sets the time this job or task completed.
     * 
     * @param completedTime the time this job or task completed.
     */
    public final void setCompletedTime(final Date completedTime)
    {
        _completedTime = completedTime;
    }
    
    /**
     * Returns the number of completed executions for this job or task.
     * 
     * @return the number of completed executions.
     */    
    public int getCompletedExecutions()
    {
    	return _completedExecutions;
    }
 
    /**
     * Sets the number of completed executions for this job or task. 
     * 
     * @param completedExecutions the number of completed executions for this job or task.
     */     
    public final void setCompletedExecutions(final int completedExecutions)
    {
    	// Any int is stored as given and overwrites whatever incrementCompletedExecutions has
    	// counted.
    	_completedExecutions = completedExecutions;
    }
    
    /**
     * Increments by one the number of completed executions for this job or task. 
     */    
    public final void incrementCompletedExecutions()
    {
    	// At Integer.MAX_VALUE the count wraps to Integer.MIN_VALUE.
    	_completedExecutions += 1;
    }

    /**
     * Returns a multi-line representation of the execution status, using "[]" to
     * group items together and denote the names of information elements.
     * 
     * @return a multi-line representation of the execution status.
     */
    @Override
    public String toString()
    {

        // Platform separator, so lines end in "\n" or "\r\n" depending on the host.
        final String lineSeparator = System.getProperty("line.separator");
        final StringBuilder stringBuilder = new StringBuilder(256);
        // First line carries identity, ID, name, count, state and restart flag; the four times
        // follow one per line, printing null when unset.
        stringBuilder.append(super.toString());
        stringBuilder.append("[ID=");
        stringBuilder.append(_id);
        stringBuilder.append("][name=");
        stringBuilder.append(_name);
        stringBuilder.append("][completedExecutions=");
        stringBuilder.append(_completedExecutions);
        stringBuilder.append("][executionState=");
        stringBuilder.append(_executionState);
        stringBuilder.append("][isRestarted=");
        stringBuilder.append(_isRestarted);
        stringBuilder.append(']');

        stringBuilder.append(lineSeparator);
        stringBuilder.append("[submittedTime=");
        stringBuilder.append(_submittedTime);
        stringBuilder.append(']');

        stringBuilder.append(lineSeparator);
        // Padding lines up the time labels: "[   queuedTime=" and "[  startedTime=" are as wide as
        // "[submittedTime=" and "[completedTime=".
        stringBuilder.append("[   queuedTime=");
        stringBuilder.append(_queuedTime);
        stringBuilder.append(']');

        stringBuilder.append(lineSeparator);
        stringBuilder.append("[  startedTime=");
        stringBuilder.append(_startedTime);
        stringBuilder.append(']');

        stringBuilder.append(lineSeparator);
        stringBuilder.append("[completedTime=");
        stringBuilder.append(_completedTime);
        stringBuilder.append(']');

        return stringBuilder.toString();
    }
}
