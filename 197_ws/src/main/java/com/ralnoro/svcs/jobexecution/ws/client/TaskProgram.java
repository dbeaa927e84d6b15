/*
 * Groups a task's inputs and outputs into one anonymous JAXB element, written as TaskInputs then
 * TaskOutputs. Unlike the list wrappers, both getters return null until a setter has been called,
 * so callers must create and set these objects themselves.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

// Java class for anonymous complex type.
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"taskInputs", "taskOutputs"})
public class TaskProgram implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "TaskInputs")
    protected TaskInputs taskInputs;
    // Required, while TaskInputs may be left out.
    @XmlElement(name = "TaskOutputs", required = true)
    protected TaskOutputs taskOutputs;

    public TaskInputs getTaskInputs()
    {
     return this.taskInputs;
    }

    public void setTaskInputs(TaskInputs value)
    {
        this.taskInputs = value;
    }

    public TaskOutputs getTaskOutputs()
    {
     return this.taskOutputs;
    }

    public void setTaskOutputs(TaskOutputs value)
    {
    	this.taskOutputs = value;
    }

    
}
