/*
 * JAXB binding for one task run's results, marshalled as Id, Name, TaskResultOutputs and
 * SasLogSummary elements in propOrder order. Id and Name are marked required; the outputs and log
 * summary are optional, and JAXB leaves their elements out when the fields are null. FIELD access
 * binds the fields, not the accessors.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The results of a task's run: its id and name, its output variables and the summary of its log.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaskResultType", propOrder = { "id", "name", "taskResultOutputs", "sasLogSummary" })
public class TaskResultType implements Serializable {
    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Id", required = true)
    protected String id;
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "TaskResultOutputs")
    protected TaskResultOutputs taskResultOutputs;
    @XmlElement(name = "SasLogSummary")
    protected SasLogSummary sasLogSummary;

    public String getId() {
        return this.id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    // A plain getter with no lazy creation: null until set or unmarshalled from an element.
    public TaskResultOutputs getTaskResultOutputs() {
        return this.taskResultOutputs;
    }

    public void setTaskResultOutputs(TaskResultOutputs value) {
        this.taskResultOutputs = value;
    }

    // Also null until set; callers reading the log summary must check for null first.
    public SasLogSummary getSasLogSummary() {
        return this.sasLogSummary;
    }

    public void setSasLogSummary(SasLogSummary value) {
        this.sasLogSummary = value;
    }
}
