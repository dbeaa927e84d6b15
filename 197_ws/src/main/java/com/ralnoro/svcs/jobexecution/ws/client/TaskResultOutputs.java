/*
 * Wraps the variables reported back from a task as a repeated TaskResultVariable list.
 * Util.getTaskResultVariableValue scans this kind of list by name, so list order decides which
 * entry wins when names repeat.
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
@XmlType(name = "", propOrder = "taskResultVariable")
public class TaskResultOutputs implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "TaskResultVariable")
    protected List<TaskResultVariable> taskResultVariable;

    // Returns the live list, creating it on first access.
    public List<TaskResultVariable> getTaskResultVariable()
    {
        if( taskResultVariable == null )
        {
            taskResultVariable = new ArrayList< TaskResultVariable >();
        }

        return this.taskResultVariable;
    }
    

    /**
     * Null is allowed here; the getter then replaces it with a new empty list on its next call.
     */
    public void setTaskResultVariable(List<TaskResultVariable> taskResultVariable) {
		this.taskResultVariable = taskResultVariable;
	}
}
