/*
 * Holds TaskStatusType entries as a repeated TaskStatus list in one anonymous element; entries
 * keep the order in which they were added.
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
@XmlType(name = "", propOrder = "taskStatus")
public class TaskStatuses implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "TaskStatus", required = true)
    protected List<TaskStatusType> taskStatus;

    // Returns the live list, creating it on first access.
    public List<TaskStatusType> getTaskStatus()
    {
        if( taskStatus == null )
        {
            taskStatus = new ArrayList< TaskStatusType >();
        }

        return this.taskStatus;
    }
    
    /**
     * Storing the caller's list by reference means later edits to it are seen here; null returns
     * the field to lazy creation.
     */
    public void setTaskStatus(List<TaskStatusType> taskStatus) {
		this.taskStatus = taskStatus;
	}

}
