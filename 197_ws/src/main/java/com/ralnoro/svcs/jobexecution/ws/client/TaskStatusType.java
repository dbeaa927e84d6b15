/*
 * Describes one task's status as a subtype of ExecutionStatusType, adding a required completion
 * code and an optional exception text. TaskStatuses collects these, and JAXB writes the two added
 * elements after the base type's content.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

// Java class for TaskStatusType complex type.
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaskStatusType", propOrder = {"completionCode", "exception"})
public class TaskStatusType extends ExecutionStatusType implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "CompletionCode", required = true)
    protected CompletionCodeType completionCode;
    // Optional; stays null when no Exception element was present.
    @XmlElement(name = "Exception")
    protected String exception;

    public CompletionCodeType getCompletionCode()
    {
        return this.completionCode;
    }

    public void setCompletionCode(CompletionCodeType value)
    {
        this.completionCode = value;
    }

    public String getException()
    {
        return this.exception;
    }

    public void setException(String value)
    {
        this.exception = value;
    }
}
