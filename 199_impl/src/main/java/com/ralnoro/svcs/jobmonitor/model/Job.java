/*
 * Plain bean for a monitored job: its numeric id, name, path, platform, type, a service id, and
 * its deployed version and date. Each accessor stores or returns the field as given with no checks
 * or copies, so a Date passed to setDeployedDate stays shared with the caller. JobExecution
 * repeats these same fields alongside its run data.
 */
package com.ralnoro.svcs.jobmonitor.model;

import java.util.Date;

/**
 * A monitored job: one row of SAS_JM_JOBS, identified by its platform, path and type.
 */
public class Job
{
    /**
     * Boxed types let _jobID and _deployedVersion hold null, which toString prints as the word
     * null.
     */
    private Integer _jobID;
    private String _jobName;
    private String _jobPath;
    private String _platform;
    private JobType _jobType;
    private String _hqServiceID;
    private Integer _deployedVersion;
    private Date _deployedDate;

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

    @Override
    public String toString()
    {
        // Builds debugging text such as Job[jobID=7, jobName=load, ...]; null fields print as
        // null, the enum prints its constant name, and the Date prints through its own toString.
        return "Job[" + "jobID=" + _jobID + ", " + "jobName=" + _jobName + ", " + "jobPath=" + _jobPath + ", " + "platform=" + _platform + ", " + "jobType=" + _jobType + ", " + "hqServiceID=" + _hqServiceID + ", " + "deployedVersion=" + _deployedVersion + ", " + "deployedDate=" + _deployedDate + ']';
    }
}
