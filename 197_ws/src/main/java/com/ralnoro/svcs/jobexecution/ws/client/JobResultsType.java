/*
 * JAXB binding for a job run's results, marshalled as Id, Name and TaskResults elements in that
 * order, as propOrder fixes. FIELD access makes JAXB read and write the fields directly, so the
 * getters and setters serve Java callers only.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The results of a job's run: its id and name and the results of each task.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobResultsType", propOrder = { "id", "name", "taskResults" })
public class JobResultsType implements Serializable {
    private final static long serialVersionUID = 1L;
    // required = true marks the element mandatory in the schema, but the setters still accept null
    // without complaint.
    @XmlElement(name = "Id", required = true)
    protected String id;
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "TaskResults", required = true)
    protected TaskResults taskResults;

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

    // No lazy creation, unlike list getters in these bindings: this returns null until
    // setTaskResults is called or the element is unmarshalled.
    public TaskResults getTaskResults() {
        return this.taskResults;
    }

    public void setTaskResults(TaskResults value) {
        this.taskResults = value;
    }
}
