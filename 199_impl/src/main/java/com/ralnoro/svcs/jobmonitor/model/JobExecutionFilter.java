/*
 * Holds the optional criteria for a query over job runs as a mutable bean. Each setter stores its
 * argument as given, with no checks, and toString renders every criterion for logging.
 */
package com.ralnoro.svcs.jobmonitor.model;

import java.util.Date;

/**
 * Selects job runs; a property left null matches every run.
 */
public class JobExecutionFilter
{
    /**
     * Boxed Integer rather than int, so an unset ID stays null instead of reading as 0.
     */
    private Integer _jobID;
    private Integer _executionID;
    /**
     * Both date bounds hold the caller's Date objects, so changing such a Date after the call also
     * moves this filter's bound. No check keeps afterDate earlier than beforeDate.
     */
    private Date _afterDate;
    private Date _beforeDate;
    private String _nameKeyword;
    private String _platform;
    /**
     * Each enum criterion holds a single constant, so one filter can ask for at most one job type
     * and one status.
     */
    private JobType _jobType;
    private ExecutionStatus _status;
    private String _userID;
    private String _hqServiceID;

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

    public String getNameKeyword()
    {
        return _nameKeyword;
    }

    public void setNameKeyword(String nameKeyword)
    {
        _nameKeyword = nameKeyword;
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

    public ExecutionStatus getStatus()
    {
        return _status;
    }

    public void setStatus(ExecutionStatus status)
    {
        _status = status;
    }

    public String getUserID()
    {
        return _userID;
    }

    public void setUserID(String userID)
    {
        _userID = userID;
    }

    public String getHqServiceID()
    {
        return _hqServiceID;
    }

    public void setHqServiceID(String hqServiceID)
    {
        _hqServiceID = hqServiceID;
    }

    @Override
    public String toString()
    {
        // String concatenation turns each unset property into the text null. For example, a filter
        // with only jobID 7 set prints jobID=7 and null for the other nine properties.
        return "JobExecutionFilter[" + "jobID=" + _jobID + ", " + "executionID=" + _executionID + ", " + "afterDate=" + _afterDate + ", " + "beforeDate=" + _beforeDate + ", " + "nameKeyword=" + _nameKeyword + ", " + "platform=" + _platform + ", " + "jobType=" + _jobType + ", " + "status=" + _status + ", " + "userID=" + _userID + ", " + "hqServiceID=" + _hqServiceID + ']';
    }
}
