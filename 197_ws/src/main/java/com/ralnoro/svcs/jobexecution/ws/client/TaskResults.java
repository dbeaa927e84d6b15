/*
 * Collects TaskResultType entries under a single anonymous element whose TaskResult children
 * repeat in list order.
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
@XmlType(name = "", propOrder = "taskResult")
public class TaskResults implements Serializable
{

    private final static long serialVersionUID = 1L;
    /**
     * Although marked required, the field starts null; an object never touched through the getter
     * holds no list at all.
     */
    @XmlElement(name = "TaskResult", required = true)
    protected List<TaskResultType> taskResult;

    // Returns the live list, creating it on first access.
    public List<TaskResultType> getTaskResult()
    {
        if( taskResult == null )
        {
            taskResult = new ArrayList< TaskResultType >();
        }

        return this.taskResult;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it show through this
     * object.
     */
    public void setTaskResult(List<TaskResultType> taskResult) {
		this.taskResult = taskResult;
	}
}
