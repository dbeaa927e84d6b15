/*
 * Request that sends one task definition together with a job path, written as Task then JobPath,
 * both required.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

// Java class for UpdateTaskType complex type.
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateTaskType", propOrder = {"task", "jobPath"})
public class UpdateTaskType implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Task", required = true)
    protected TaskType task;
    @XmlElement(name = "JobPath", required = true)
    protected String jobPath;

    public TaskType getTask()
    {
        return this.task;
    }

    public void setTask(TaskType value)
    {
        this.task = value;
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
