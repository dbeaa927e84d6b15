/*
 * Holds one record of a step run as a mutable bean. It carries the identifiers that place the run
 * in a job run, the links to a parent step run, iteration details, status and dates, and timing
 * statistics. All twenty properties are object types, so each can be null. Each setter stores its
 * argument with no checks, and toString prints every property for logging.
 */
package com.ralnoro.svcs.jobmonitor.model;

import java.util.Date;

/**
 * One run of a step of a job run; steps nest under parent step runs.
 */
public class StepExecution
{
    /**
     * The identifier fields are independent of one another. Nothing here checks that stepID,
     * stepExecutionID, jobID and executionID belong together.
     */
    private Integer _stepID;
    private Integer _stepExecutionID;
    private Integer _jobID;
    private Integer _executionID;
    private Integer _deployedVersion;
    /**
     * Both parent fields are boxed and stay null unless set. The setters do not check that they
     * name an existing or matching parent step run.
     */
    private Integer _parentStepID;
    private Integer _parentStepExecutionID;
    private String _stepNodeID;
    private String _stepName;
    private String _stepType;
    private Integer _iterationIndex;
    private String _ancestorStepsIterationKey;
    /**
     * Boolean, not boolean, so it may be null. Using it directly in an if unboxes it and throws
     * NullPointerException when it is null, and the same holds for outlier.
     */
    private Boolean _isParent;
    private ExecutionStatus _status;
    /**
     * Both dates hold the caller's Date objects, so mutating one after setting it changes this
     * record. No check keeps endDate after startDate.
     */
    private Date _startDate;
    private Date _endDate;
    /**
     * elapsedTime is stored rather than computed from the dates, so it can disagree with endDate
     * minus startDate unless the caller keeps them in step.
     */
    private Long _elapsedTime;
    /**
     * Stored as given next to elapsedTime. Nothing here derives outlier or trend from these two
     * values, so a caller must set all of them together to keep them consistent.
     */
    private Long _previousElapsedTimesMean;
    private Boolean _outlier;
    /**
     * trend is null until it is set. Trend.NotCalculated is a distinct value from null.
     */
    private Trend _trend;

    public Integer getStepID()
    {
        return _stepID;
    }

    public void setStepID(Integer stepID)
    {
        _stepID = stepID;
    }

    public Integer getStepExecutionID()
    {
        return _stepExecutionID;
    }

    public void setStepExecutionID(Integer stepExecutionID)
    {
        _stepExecutionID = stepExecutionID;
    }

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

    public Integer getDeployedVersion()
    {
        return _deployedVersion;
    }

    public void setDeployedVersion(Integer deployedVersion)
    {
        _deployedVersion = deployedVersion;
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

    public String getStepNodeID()
    {
        return _stepNodeID;
    }

    public void setStepNodeID(String stepNodeID)
    {
        _stepNodeID = stepNodeID;
    }

    public String getStepName()
    {
        return _stepName;
    }

    public void setStepName(String stepName)
    {
        _stepName = stepName;
    }

    public String getStepType()
    {
        return _stepType;
    }

    public void setStepType(String stepType)
    {
        _stepType = stepType;
    }

    public Integer getIterationIndex()
    {
        return _iterationIndex;
    }

    public void setIterationIndex(Integer iterationIndex)
    {
        _iterationIndex = iterationIndex;
    }

    public String getAncestorStepsIterationKey()
    {
        return _ancestorStepsIterationKey;
    }

    public void setAncestorStepsIterationKey(String ancestorStepsIterationKey)
    {
        _ancestorStepsIterationKey = ancestorStepsIterationKey;
    }

    public Boolean getIsParent()
    {
        return _isParent;
    }

    public void setIsParent(Boolean isParent)
    {
        _isParent = isParent;
    }

    public ExecutionStatus getStatus()
    {
        return _status;
    }

    public void setStatus(ExecutionStatus status)
    {
        _status = status;
    }

    public Date getStartDate()
    {
        return _startDate;
    }

    public void setStartDate(Date startDate)
    {
        _startDate = startDate;
    }

    public Date getEndDate()
    {
        return _endDate;
    }

    public void setEndDate(Date endDate)
    {
        _endDate = endDate;
    }

    public Long getElapsedTime()
    {
        return _elapsedTime;
    }

    public void setElapsedTime(Long elapsedTime)
    {
        _elapsedTime = elapsedTime;
    }

    public Long getPreviousElapsedTimesMean()
    {
        return _previousElapsedTimesMean;
    }

    public void setPreviousElapsedTimesMean(Long previousElapsedTimesMean)
    {
        _previousElapsedTimesMean = previousElapsedTimesMean;
    }

    /**
     * Named isOutlier rather than getOutlier, unlike getIsParent. Its return type is a boxed
     * Boolean and may be null.
     */
    public Boolean isOutlier()
    {
        return _outlier;
    }

    public void setOutlier(Boolean outlier)
    {
        _outlier = outlier;
    }

    public Trend getTrend()
    {
        return _trend;
    }

    public void setTrend(Trend trend)
    {
        _trend = trend;
    }

    @Override
    public String toString()
    {
        // Every property is concatenated, with null ones written as the text null. For example, an
        // unset trend prints trend=null, while Trend.NotCalculated prints trend=NotCalculated.
        return "StepExecution[" + "stepID=" + _stepID + ", " + "stepExecutionID=" + _stepExecutionID + ", " + "jobID=" + _jobID + ", " + "executionID=" + _executionID + ", " + "deployedVersion=" + _deployedVersion + ", " + "parentStepID=" + _parentStepID + ", " + "parentStepExecutionID=" + _parentStepExecutionID + ", " + "stepNodeID=" + _stepNodeID + ", " + "stepName=" + _stepName + ", " + "stepType=" + _stepType + ", " + "iterationIndex=" + _iterationIndex + ", " + "ancestorStepsIterationKey=" + _ancestorStepsIterationKey + ", " + "isParent=" + _isParent + ", " + "status=" + _status + ", " + "startDate=" + _startDate + ", " + "endDate=" + _endDate + ", " + "elapsedTime=" + _elapsedTime + ", " + "previousElapsedTimesMean=" + _previousElapsedTimesMean + ", " + "outlier=" + _outlier + ", " + "trend=" + _trend + ']';
    }
}
