/*
 * Request that sends a full job definition together with a job path, written as Job then JobPath,
 * both required.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

// Java class for UpdateJobType complex type.
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateJobType", propOrder = {"job", "jobPath"})
public class UpdateJobType implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Job", required = true)
    protected JobType job;
    @XmlElement(name = "JobPath", required = true)
    protected String jobPath;

    public JobType getJob()
    {
        return this.job;
    }

    // Stores the reference as given; the JobType is not copied, so later changes to it appear in
    // the request.
    public void setJob(JobType value)
    {
        this.job = value;
    }

    public String getJobPath()
    {
        return this.jobPath;
    }

    public void setJobPath(String value)
    {
        this.jobPath = value;
    }
}
