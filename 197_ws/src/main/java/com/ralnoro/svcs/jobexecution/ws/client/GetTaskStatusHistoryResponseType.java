package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * State of a task
 * <p/>
 * <p>Java class for GetTaskStatusHistoryResponseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetTaskStatusHistoryResponseType", propOrder = {
		"taskStatus"
})
public class GetTaskStatusHistoryResponseType implements Serializable {
	// Fixed serialization version; it must change if the field set changes incompatibly.
	private final static long serialVersionUID = 1L;

	// Zero or more TaskStatus elements; with none, the field stays null until the getter runs.
	@XmlElement(name = "TaskStatus")
	protected List<TaskStatusType> taskStatus;

	/**
	 * Gets the value of the taskStatus property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTaskStatus().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link TaskStatusType }
	 * 
	 * 
	 */
	public List<TaskStatusType> getTaskStatus() {
		// Lazily creates the list so callers never get null and can add to it in place, even after
		// setTaskStatus(null).
		if (taskStatus == null) {
			taskStatus = new ArrayList<TaskStatusType>();
		}
		return this.taskStatus;
	}

	/**
	 * Sets the value of the taskStatus property.
	 * 
	 * @param value list of {@link TaskStatusType }
	 * 
	 */
	public void setTaskStatus(List<TaskStatusType> value) {
		this.taskStatus = value;
	}

}
