/*
 * Holds up to four optional criteria for a query over monitored jobs. Each setter stores its
 * argument unchecked, and toString lists all four.
 */
package com.ralnoro.svcs.jobmonitor.model;

/**
 * Selects monitored jobs; a property left null matches every job.
 */
public class JobFilter
{
    /**
     * Boxed so that an unset job ID is null rather than 0. All four properties are object
     * references and start out null.
     */
    private Integer _jobID;
    private String _nameKeyword;
    private String _platform;
    private JobType _jobType;

    public Integer getJobID()
    {
        return _jobID;
    }

    public void setJobID(Integer jobID)
    {
        _jobID = jobID;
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

    @Override
    public String toString()
    {
        return "JobFilter[" + "jobID=" + _jobID + ", " + "nameKeyword=" + _nameKeyword + ", " + "platform=" + _platform + ", " + "jobType=" + _jobType + ']';
    }
}
