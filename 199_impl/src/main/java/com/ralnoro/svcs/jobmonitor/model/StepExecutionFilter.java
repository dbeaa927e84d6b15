/*
 * Holds the criteria for a query over step runs as a mutable bean. It has eleven object-typed
 * criteria that start null, including two date bounds, plus the rootLevelOnly switch. Each setter
 * stores its argument unchecked, and toString lists all twelve properties.
 */
package com.ralnoro.svcs.jobmonitor.model;

import java.util.Date;

/**
 * Selects step runs; a property left null matches every step run, and rootLevelOnly keeps the runs without a parent.
 */
public class StepExecutionFilter
{
    private Integer _jobID;
    private Integer _executionID;
    private Integer _stepExecutionID;
    /**
     * Unlike the other criteria, this is a primitive boolean and cannot be left null. A new filter
     * has it set to false, and toString always prints true or false for it.
     */
    private boolean _rootLevelOnly;
    private Integer _stepID;
    /**
     * iterationIndex and ancestorStepsIterationKey are separate criteria, and each can be set
     * without the other.
     */
    private Integer _iterationIndex;
    /**
     * The setters do not check the parent criteria against rootLevelOnly, so any combination of
     * them can be stored.
     */
    private Integer _parentStepID;
    private Integer _parentStepExecutionID;
    private String _ancestorStepsIterationKey;
    private Integer _deployedVersion;
    /**
     * The bounds hold the caller's Date objects, so mutating one afterwards shifts the filter's
     * range. No check keeps afterDate earlier than beforeDate.
     */
    private Date _afterDate;
    private Date _beforeDate;

    public Integer getJobID()
    {
        return _jobID;
    }

    public void setJobID(Integer jobID)
    {
        _jobID = jobID;
    }

    public Integer getExecutionID()
    {
        return _executionID;
    }

    public void setExecutionID(Integer executionID)
    {
        _executionID = executionID;
    }

    public Integer getStepExecutionID()
    {
        return _stepExecutionID;
    }

    public void setStepExecutionID(Integer stepExecutionID)
    {
        _stepExecutionID = stepExecutionID;
    }

    public boolean getRootLevelOnly()
    {
        return _rootLevelOnly;
    }

    public void setRootLevelOnly(boolean rootLevelOnly)
    {
        _rootLevelOnly = rootLevelOnly;
    }

    public Integer getStepID()
    {
        return _stepID;
    }

    public void setStepID(Integer stepID)
    {
        _stepID = stepID;
    }

    public Integer getIterationIndex()
    {
        return _iterationIndex;
    }

    public void setIterationIndex(Integer iterationIndex)
    {
        _iterationIndex = iterationIndex;
    }

    public Integer getParentStepID()
    {
        return _parentStepID;
    }

    public void setParentStepID(Integer parentStepID)
    {
        _parentStepID = parentStepID;
    }

    public Integer getParentStepExecutionID()
    {
        return _parentStepExecutionID;
    }

    public void setParentStepExecutionID(Integer parentStepExecutionID)
    {
        _parentStepExecutionID = parentStepExecutionID;
    }

    public String getAncestorStepsIterationKey()
    {
        return _ancestorStepsIterationKey;
    }

    public void setAncestorStepsIterationKey(String ancestorStepsIterationKey)
    {
        _ancestorStepsIterationKey = ancestorStepsIterationKey;
    }

    public Integer getDeployedVersion()
    {
        return _deployedVersion;
    }

    public void setDeployedVersion(Integer deployedVersion)
    {
        _deployedVersion = deployedVersion;
    }

    public Date getAfterDate()
    {
        return _afterDate;
    }

    public void setAfterDate(Date afterDate)
    {
        _afterDate = afterDate;
    }

    public Date getBeforeDate()
    {
        return _beforeDate;
    }

    public void setBeforeDate(Date beforeDate)
    {
        _beforeDate = beforeDate;
    }

    @Override
    public String toString()
    {
        // For example, a new filter with only jobID 3 set prints jobID=3, rootLevelOnly=false and
        // null for the other ten properties.
        return "StepExecutionFilter[" + "jobID=" + _jobID + ", " + "executionID=" + _executionID + ", " + "stepExecutionID=" + _stepExecutionID + ", " + "rootLevelOnly=" + _rootLevelOnly + ", " + "stepID=" + _stepID + ", " + "iterationIndex=" + _iterationIndex + ", " + "parentStepID=" + _parentStepID + ", " + "parentStepExecutionID=" + _parentStepExecutionID + ", " + "ancestorStepsIterationKey=" + _ancestorStepsIterationKey + ", " + "deployedVersion=" + _deployedVersion + ", " + "afterDate=" + _afterDate + ", " + "beforeDate=" + _beforeDate + ']';
    }
}
