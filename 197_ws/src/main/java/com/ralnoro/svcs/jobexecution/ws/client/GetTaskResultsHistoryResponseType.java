package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Results of a task
 * <p/>
 * <p>Java class for GetTaskResultsHistoryResponseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetTaskResultsHistoryResponseType", propOrder = {
		"taskResult"
})
public class GetTaskResultsHistoryResponseType implements Serializable {
	// Fixed serialization version; it must change if the field set changes incompatibly.
	private final static long serialVersionUID = 1L;

	// Zero or more TaskResult elements; with none, the field stays null until the getter runs.
	@XmlElement(name = "TaskResult")
	protected List<TaskResultType> taskResult;

	/**
	 * Gets the value of the taskResult property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTaskResult().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link TaskResultType }
	 * 
	 * 
	 */
	public List<TaskResultType> getTaskResult() {
		// Lazily creates the list so callers never get null and can add to it in place, even after
		// setTaskResult(null).
		if (taskResult == null) {
			taskResult = new ArrayList<TaskResultType>();
		}
		return this.taskResult;
	}

	/**
	 * Sets the value of the taskResult property.
	 * 
	 * @param value list of {@link TaskResultType }
	 * 
	 */
	public void setTaskResult(List<TaskResultType> value) {
		this.taskResult = value;
	}

}
