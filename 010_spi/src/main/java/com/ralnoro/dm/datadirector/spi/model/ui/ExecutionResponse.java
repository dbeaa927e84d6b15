package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.Date;
import java.util.Map;

/** 
 * POJO provider of IExecutionResponse interface
 */
public class ExecutionResponse implements IExecutionResponse
{

	private String _directiveId;
	private String _directiveName;
	private String _directiveDesc;
	private String _directiveType;
	private String _directiveIconName;
	private Date _startTime;
	private Date _endTime;
	/**
	 * Milliseconds. It is derived from the start and end times until setRunTime is called.
	 */
	private long _runTime;
	private String _status;
	private String _message;
	private String _details;
	private String _executionId;
	private String _user;
	private String _userDisplayName;
	private Map<String, IExecutionResponseOutput> _outputs;
	/**
	 * Once true, this flag is never cleared. Later start or end changes no longer update the run
	 * time.
	 */
	private boolean _runTimeExplicitlySet = false;

	/**
	 * Returns the unique identifier of the directive for this execution response.
	 */
	@Override
	public String getDirectiveId() { return _directiveId; }

	/**
	 * Sets the unique identifier of the directive for this execution response.
	 */
	@Override
	public void setDirectiveId(String value) { _directiveId = value; }

	/**
	 * Returns the name of the directive for this execution response.
	 */
	@Override
	public String getDirectiveName() { return _directiveName; }

	/**
	 * Sets the name of the directive for this execution response.
	 */
	@Override
	public void setDirectiveName(String value) { _directiveName = value; }

	/**
	 * Returns the directive description.
	 */
	@Override
	public String getDirectiveDescription() { return _directiveDesc; }

	/**
	 * Sets the directive description.
	 */
	@Override
	public void setDirectiveDescription(String value) { _directiveDesc = value; }

	/**
	 * Returns the directive type (DataFlow, Report, ie)
	 */
	@Override
	public String getDirectiveType() { return _directiveType; }

	/**
	 * Sets the directive type (DataFlow, Report, ie)
	 */
	@Override
	public void setDirectiveType(String value) { _directiveType = value; }

	/**
	 * Returns the directive icon name (used on UI)
	 */
	@Override
	public String getDirectiveIconName() { return _directiveIconName; }

	/**
	 * Sets the directive icon name (used on UI)
	 */
	@Override
	public void setDirectiveIconName(String value) { _directiveIconName = value; }

	/**
	 * Returns the time the execution was started.
	 */
	@Override
	public Date getStartTime() { return _startTime; }

	/**
	 * Sets the time the execution was started.
	 */
	@Override
	public void setStartTime(Date value)
	{
	    _startTime = value;
	    // With no end time yet, the run time is measured to the current clock at this moment. It
	    // is a snapshot and is not refreshed on read.
	    calculateRunTime();
	}

	/**
	 * Returns the time that execution ended
	 */
	@Override
	public Date getEndTime() { return _endTime; }

	/**
	 * Sets the time that execution ended
	 */
	@Override
	public void setEndTime(Date value)
	{
	    _endTime = value;
	    // If the start time is still null, the run time is left unchanged until a start time is
	    // set.
	    calculateRunTime();
	}

	/**
	 * Returns the running time of the directive execution, 
	 * in milliseconds.
	 */
	@Override
	public long getRunTime() { return _runTime; }

	/**
	 * Sets the running time of the directive execution, 
	 * in milliseconds.
	 */
	@Override
	public void setRunTime(long milliseconds)
	{
	    _runTime = milliseconds;
	    // An explicit value takes precedence over anything calculateRunTime would derive, now or
	    // later.
	    _runTimeExplicitlySet = true;
	}

    /**
	 * Returns the directive status (succeeded, failed, inprogress, etc)
	 */
	@Override
	public String getStatus() { return _status; }

	/**
	 * Sets the directive status (succeeded, failed, inprogress, etc)
	 */
	@Override
	public void setStatus(String value) { _status = value; }

	/**
	 * Returns diagnostic details returned as part of the execution
	 */
	@Override
	public String getDetails() { return _details; }

	/**
	 * Sets diagnostic details returned as part of the execution
	 */
	@Override
	public void setDetails(String value) { _details = value; }

	/**
	 * Returns the unique ID of the directive that is being executed.
	 */
	@Override
	public String getExecutionId() { return _executionId; }

	/**
	 * Sets the unique ID of the directive that is being executed.
	 */
	@Override
	public void setExecutionId(String value) { _executionId = value; }

	/**
	 * Returns the user name for which the directive was executed.
	 */
	@Override
	public String getUser() { return _user; }

	/**
	 * Sets the user name for which the directive was executed.
	 */
	@Override
	public void setUser(String value) { _user = value; }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getUserDisplayName()
    {
        return _userDisplayName;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setUserDisplayName(String value)
    {
        _userDisplayName = value;
    }

	/**
	 * Returns a message that describes the status or response
	 * of a backend service for an execution request 
	 */
	@Override
	public String getMessage() { return _message; }

	/**
	 * Sets a message that describes the status or response
	 * of a backend service for an execution request 
	 */
	@Override
	public void setMessage(String value) { _message = value; }

	/**
	 * Returns the output of the work accomplished by a submit directive execution.
	 */
	@Override
	public Map<String, IExecutionResponseOutput> getOutputs() { return _outputs; }

	/**
	 * Sets the output of the work accomplished by a submit directive execution.
	 */
	@Override
	public void setOutputs(Map<String, IExecutionResponseOutput> value) { _outputs = value; }
	
	/**
     * Calculate the run time from the start and end times
     */
	private void calculateRunTime()
	{
	    // Don't override explicitly set value
	    if (_runTimeExplicitlySet) return;
	    // With no start time, the previous run time is kept, which is 0 initially. For example,
	    // start 1000 and end 4500 give 3500. An end before the start gives a negative value.
	    if (_startTime != null)
	    {
	        long start = _startTime.getTime();
	        // A missing end time is read as "still running" and measured against now.
	        long end = _endTime != null ? _endTime.getTime() : System.currentTimeMillis();
	        _runTime = end - start;
	    }
	}
}
