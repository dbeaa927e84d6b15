/*
 * Holds the output variables of a task program as one anonymous JAXB element with a repeated
 * TaskOutputVariable child per entry. Callers add entries through the list the getter returns, and
 * JAXB reads the field directly when marshalling.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

// Java class for anonymous complex type.
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "taskOutputVariable")
public class TaskOutputs implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "TaskOutputVariable")
    protected List<TaskOutputVariable> taskOutputVariable;

    // Returns the live list, creating it on first access.
    public List<TaskOutputVariable> getTaskOutputVariable()
    {
        if( taskOutputVariable == null )
        {
            taskOutputVariable = new ArrayList< TaskOutputVariable >();
        }

        return this.taskOutputVariable;
    }

    /**
     * The given list is stored as is; passing null makes the next getter call start a new empty
     * list.
     */
    public void setTaskOutputVariable(List<TaskOutputVariable> taskOutputVariable) {
		this.taskOutputVariable = taskOutputVariable;
	}
}
