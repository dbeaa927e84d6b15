/*
 * Holds a serializable snapshot of one batch step: commit and filter counts, end and update times,
 * exit status, id, name, summary, version, a terminate-only flag and a map of named context
 * values. Plain getters and setters fill and read it. toString reports only status, name, summary,
 * version and each context entry.
 */
package com.ralnoro.svcs.dm.batch;

import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.batch.core.ExitStatus;

public class StepStatusResponse implements Serializable
{
	private static final long serialVersionUID = 289629667766202681L;
	int _commitCount;
	Date _stepEndTime;
	ExitStatus _stepStatus;
	int _filterCount;
	Long _stepId;
	Date _stepUpdatedTime;
	String _stepName;
	String _stepSummary;
	Integer _stepVersion;
	boolean _stepTerminateOnly;
	Map<String, Object> _stepContext;
	
	
	public StepStatusResponse () 
	{
		// Starts the context map empty so toString can iterate it before any setter runs.
		_stepContext = new HashMap<String, Object>();
	}
	
	
	public int getCommitCount()
	{
		return _commitCount;
	}
	
	
	public void setCommitCount(int commitCount)
	{
		_commitCount = commitCount;
	}
	
	
	public Date getStepEndTime() 
	{
		return _stepEndTime;
	}
	
	
	public void setStepEndTime(Date stepEndTime) 
	{
		_stepEndTime = stepEndTime;
	}
	
	
	public ExitStatus getStepStatus() 
	{
		return _stepStatus;
	}
	
	
	public void setStepStatus(ExitStatus stepStatus) 
	{
		_stepStatus = stepStatus;
	}
	
	
	public int getFilterCount() 
	{
		return _filterCount;
	}
	
	
	public void setFilterCount(int filterCount) 
	{
		_filterCount = filterCount;
	}
	
	
	public Long getStepId() 
	{
		return _stepId;
	}
	
	
	public void setStepId(Long stepId) 
	{
		_stepId = stepId;
	}
	
	
	public Date getStepUpdatedTime()
	{
		return _stepUpdatedTime;
	}
	
	
	public void setStepUpdatedTime(Date stepUpdatedTime) 
	{
		_stepUpdatedTime = stepUpdatedTime;
	}
	
	
	public String getStepName() 
	{
		return _stepName;
	}
	
	
	public void setStepName(String stepName) 
	{
		_stepName = stepName;
	}
	
	
	public String getStepSummary() 
	{
		return _stepSummary;
	}
	
	
	public void setStepSummary(String stepSummary) 
	{
		_stepSummary = stepSummary;
	}

	
	public Integer getStepVersion() 
	{
		return _stepVersion;
	}

	
	public void setStepVersion(Integer stepVersion) 
	{
		_stepVersion = stepVersion;
	}

	
	public boolean isStepTerminateOnly() {
		return _stepTerminateOnly;
	}

	
	public void setStepTerminateOnly(boolean stepTerminateOnly) 
	{
		_stepTerminateOnly = stepTerminateOnly;
	}

	
	public Map<String, Object> getStepContext() 
	{
		// Returns the live map, so entries a caller adds here also appear in toString.
		return _stepContext;
	}

	
	public void setStepContext(Map<String, Object> stepContext) 
	{
		// Keeps the caller's map rather than a copy, so later changes through either reference are
		// seen by both.
		_stepContext = stepContext;

	}
	
	
	@Override
	public String toString()
	{
		// Guava's helper yields text such as StepStatusResponse{Step Status=..., Step Name=load,
		// Step Summary=null, Step Version=null, Context var[rows]=5}, printing unset fields as
		// null.
		MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
		
		helper.add("Step Status", _stepStatus);
		helper.add("Step Name", _stepName);
		helper.add("Step Summary", _stepSummary);
		helper.add("Step Version", _stepVersion);
		
		// Entries appear in the map's iteration order, which for the default HashMap is
		// unspecified.
		for(Map.Entry<String, Object> entry: _stepContext.entrySet() )
		{
			helper.add("Context var[" +entry.getKey() +"]", entry.getValue());
		}
		
		return helper.toString();
	}
}
