/*
 * Plain bean for one run of a monitored job, flattening the job's fields (the same ones Job has)
 * together with the run's id, user, log path, status, start and end dates, elapsed time, and three
 * comparison fields: a mean of earlier elapsed times, an outlier flag and a trend. Nothing here is
 * derived; elapsed time, the mean, the outlier flag and the trend are all set by callers, so
 * nothing in this class keeps them consistent with the dates. Setters store their arguments as
 * given, and Date objects are kept by reference, not copied.
 */
package com.ralnoro.svcs.jobmonitor.model;

import java.util.Date;

/**
 * One run of a monitored job, with the job it belongs to and the elapsed-time statistics of the run.
 */
public class JobExecution
{
    private Integer _jobID;
    private String _jobName;
    private String _jobPath;
    private String _platform;
    private JobType _jobType;
    private String _hqServiceID;
    private Integer _deployedVersion;
    private Date _deployedDate;
    /**
     * Boxed, so it is null until set, even though IJobMonitorService looks executions up by
     * primitive int.
     */
    private Integer _executionID;
    private String _userID;
    private String _logPath;
    /**
     * One of InProgress, Success, Warning, Error or Canceled, or null if never set.
     */
    private ExecutionStatus _status;
    private Date _startDate;
    private Date _endDate;
    /**
     * Not computed from _startDate and _endDate; it matches them only if the caller sets it that
     * way.
     */
    private Long _elapsedTime;
    private Long _previousElapsedTimesMean;
    /**
     * Boxed Boolean, so it has three states: true, false and null for not set.
     */
    private Boolean _outlier;
    /**
     * Null until set, like the other comparison fields.
     */
    private Trend _trend;

    public Integer getJobID()
    {
        return _jobID;
    }

    public void setJobID(Integer jobID)
    {
        _jobID = jobID;
    }

    public String getJobName()
    {
        return _jobName;
    }

    public void setJobName(String jobName)
    {
        _jobName = jobName;
    }

    public String getJobPath()
    {
        return _jobPath;
    }

    public void setJobPath(String jobPath)
    {
        _jobPath = jobPath;
    }

    public String getPlatform()
    {
        return _platform;
    }

    public void setPlatform(String platform)
    {
        _platform = platform;
    }

    public JobType getJobType()
    {
        return _jobType;
    }

    public void setJobType(JobType jobType)
    {
        _jobType = jobType;
    }

    public String getHQServiceID()
    {
        return _hqServiceID;
    }

    public void setHQServiceID(String hqServiceID)
    {
        _hqServiceID = hqServiceID;
    }

    public Integer getDeployedVersion()
    {
        return _deployedVersion;
    }

    public void setDeployedVersion(Integer deployedVersion)
    {
        _deployedVersion = deployedVersion;
    }

    public Date getDeployedDate()
    {
        return _deployedDate;
    }

    public void setDeployedDate(Date deployedDate)
    {
        _deployedDate = deployedDate;
    }

    public Integer getExecutionID()
    {
        return _executionID;
    }

    public void setExecutionID(Integer executionID)
    {
        _executionID = executionID;
    }

    public String getUserID()
    {
        return _userID;
    }

    public void setUserID(String userID)
    {
        _userID = userID;
    }

    public String getLogPath()
    {
        return _logPath;
    }

    public void setLogPath(String logPath)
    {
        _logPath = logPath;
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

    /**
     * Returns the stored value unchanged; the class does no arithmetic on the dates to fill it in.
     */
    public Long getElapsedTime()
    {
        return _elapsedTime;
    }

    public void setElapsedTime(Long elapsedTime)
    {
        _elapsedTime = elapsedTime;
    }

    /**
     * Set by the caller alongside _elapsedTime; the class neither computes the mean nor compares
     * the two.
     */
    public Long getPreviousElapsedTimesMean()
    {
        return _previousElapsedTimesMean;
    }

    public void setPreviousElapsedTimesMean(Long previousElapsedTimesMean)
    {
        _previousElapsedTimesMean = previousElapsedTimesMean;
    }

    /**
     * Returns null until set, so unboxing it directly, as in if (execution.isOutlier()), throws
     * NullPointerException for a run whose flag was never set.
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
        // Lists all eighteen fields in declaration order, for example JobExecution[jobID=7, ...,
        // status=Success, ..., outlier=null, trend=null]; null fields print as null.
        return "JobExecution[" + "jobID=" + _jobID + ", " + "jobName=" + _jobName + ", " + "jobPath=" + _jobPath + ", " + "platform=" + _platform + ", " + "jobType=" + _jobType + ", " + "hqServiceID=" + _hqServiceID + ", " + "deployedVersion=" + _deployedVersion + ", " + "deployedDate=" + _deployedDate + ", " + "executionID=" + _executionID + ", " + "userID=" + _userID + ", " + "logPath=" + _logPath + ", " + "status=" + _status + ", " + "startDate=" + _startDate + ", " + "endDate=" + _endDate + ", " + "elapsedTime=" + _elapsedTime + ", " + "previousElapsedTimesMean=" + _previousElapsedTimesMean + ", " + "outlier=" + _outlier + ", " + "trend=" + _trend + ']';
    }
}
