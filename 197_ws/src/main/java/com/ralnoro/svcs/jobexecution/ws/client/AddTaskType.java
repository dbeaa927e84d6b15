/*
 * Request payload for adding a task. It pairs a TaskType with a JobPath string, and JAXB binds
 * both through the fields, writing Task before JobPath as propOrder lists them.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddTaskType", propOrder = {
    "task",
    "jobPath"
})
public class AddTaskType implements Serializable {

    private final static long serialVersionUID = 1L;
    // Both elements are declared required, yet nothing here rejects null, so a caller must set
    // each one before the object is marshaled.
    @XmlElement(name = "Task", required = true)
    protected TaskType task;
    @XmlElement(name = "JobPath", required = true)
    protected String jobPath;

    public TaskType getTask() {
        return task;
    }

    public void setTask(TaskType value) {
        this.task = value;
    }

    public String getJobPath() {
        return jobPath;
    }

    public void setJobPath(String value) {
        this.jobPath = value;
    }

}
