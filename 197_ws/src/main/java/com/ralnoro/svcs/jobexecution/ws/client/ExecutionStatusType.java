/*
 * Abstract base for the status of a job or task execution. It holds an id, a name, a state, four
 * lifecycle timestamps and a count of completed executions. JAXB binds it through its fields in
 * the propOrder sequence, and each Date passes through JaxbDateXmlAdapter so it travels as a
 * string. The accessors store and return values as given, with no checks and no ordering enforced
 * between the timestamps.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import com.ralnoro.svcs.commons.webservice.jaxb.JaxbDateXmlAdapter;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExecutionStatusType", propOrder = {
    "id",
    "name",
    "executionState",
    "submittedTime",
    "queuedTime",
    "startedTime",
    "completedTime",
    "completedExecutions"
})
@XmlSeeAlso({
    // Listing the subclasses here loads them into the same JAXB context as this abstract type.
    // JAXB cannot instantiate the abstract type itself, so this lets it marshal and unmarshal the
    // concrete status types.
    JobStatusType.class,
    TaskStatusType.class
})
public abstract class ExecutionStatusType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Id", required = true)
    protected String id;
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "ExecutionState", required = true)
    protected ExecutionStateType executionState;
    // The adapter converts between Date and String, and type = String.class tells JAXB to bind the
    // adapted string. The same three annotations repeat on the other timestamps, so any change to
    // their textual form belongs in the adapter.
    @XmlElement(name = "SubmittedTime", required = true, type = String.class)
    @XmlJavaTypeAdapter(JaxbDateXmlAdapter.class)
    @XmlSchemaType(name = "date")
    protected Date submittedTime;
    @XmlElement(name = "QueuedTime", required = true, type = String.class)
    @XmlJavaTypeAdapter(JaxbDateXmlAdapter.class)
    @XmlSchemaType(name = "date")
    protected Date queuedTime;
    @XmlElement(name = "StartedTime", required = true, type = String.class)
    @XmlJavaTypeAdapter(JaxbDateXmlAdapter.class)
    @XmlSchemaType(name = "date")
    protected Date startedTime;
    @XmlElement(name = "CompletedTime", required = true, type = String.class)
    @XmlJavaTypeAdapter(JaxbDateXmlAdapter.class)
    @XmlSchemaType(name = "date")
    protected Date completedTime;
    // A primitive int, so it reads 0 when it was never set or the element is absent from the XML.
    @XmlElement(name = "CompletedExecutions")
    protected int completedExecutions;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public ExecutionStateType getExecutionState() {
        return executionState;
    }

    public void setExecutionState(ExecutionStateType value) {
        this.executionState = value;
    }

    public Date getSubmittedTime() {
        return submittedTime;
    }

    // Stores the caller's Date reference itself, so later changes to that Date object show up
    // here. The other timestamp setters behave the same way.
    public void setSubmittedTime(Date value) {
        this.submittedTime = value;
    }

    public Date getQueuedTime() {
        return queuedTime;
    }

    public void setQueuedTime(Date value) {
        this.queuedTime = value;
    }

    public Date getStartedTime() {
        return startedTime;
    }

    public void setStartedTime(Date value) {
        this.startedTime = value;
    }

    public Date getCompletedTime() {
        return completedTime;
    }

    public void setCompletedTime(Date value) {
        this.completedTime = value;
    }

    public int getCompletedExecutions() {
        return completedExecutions;
    }

    public void setCompletedExecutions(int value) {
        this.completedExecutions = value;
    }

}
