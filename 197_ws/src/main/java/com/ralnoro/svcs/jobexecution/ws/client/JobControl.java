package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.Duration;

/**
 * Job control parameters
 * <p/>
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"priority",
		"executionType",
		"reusingConnections",
		"maxQueuedTime",
		"maxExecutionTime",
		"maxQueuedTimeForTasks",
		"maxExecutionTimeForTasks",
		"numHistoryRecordsForScheduledTasks"
})
public class JobControl implements Serializable {
	// Fixed serialization version; it must change if the field set changes incompatibly.
	private final static long serialVersionUID = 1L;

	// The default lives only in the annotation: an unset field still makes getPriority return
	// null, so callers needing "normal" must treat null that way themselves.
	@XmlElement(name = "Priority", defaultValue = "normal")
	protected PriorityType priority;

	// As with priority, an unset field returns null rather than "immediate".
	@XmlElement(name = "ExecutionType", defaultValue = "immediate")
	protected ExecutionType executionType;

	// Boxed, so null means unset and differs from false; the "true" default is not applied by the
	// getter.
	@XmlElement(name = "ReusingConnections", defaultValue = "true")
	protected Boolean reusingConnections;

	// Null when absent; no sign or bound check is made on any of the four durations.
	@XmlElement(name = "MaxQueuedTime")
	protected Duration maxQueuedTime;

	@XmlElement(name = "MaxExecutionTime")
	protected Duration maxExecutionTime;

	// The task-level limits are independent fields; setting a job-level limit leaves these null.
	@XmlElement(name = "MaxQueuedTimeForTasks")
	protected Duration maxQueuedTimeForTasks;

	@XmlElement(name = "MaxExecutionTimeForTasks")
	protected Duration maxExecutionTimeForTasks;

	// Boxed so absence stays null instead of 0; auto-unboxing a null value throws
	// NullPointerException.
	@XmlElement(name = "NumHistoryRecordsForScheduledTasks")
	protected Integer numHistoryRecordsForScheduledTasks;

	/**
	 * Gets the value of the priority property.
	 * 
	 * @return possible object is {@link PriorityType }
	 * 
	 */
	public PriorityType getPriority() {
		return priority;
	}

	/**
	 * Sets the value of the priority property.
	 * 
	 * @param value allowed object is {@link PriorityType }
	 * 
	 */
	public void setPriority(PriorityType value) {
		this.priority = value;
	}

	/**
	 * Gets the value of the executionType property.
	 * 
	 * @return possible object is {@link ExecutionType }
	 * 
	 */
	public ExecutionType getExecutionType() {
		return executionType;
	}

	/**
	 * Sets the value of the executionType property.
	 * 
	 * @param value allowed object is {@link ExecutionType }
	 * 
	 */
	public void setExecutionType(ExecutionType value) {
		this.executionType = value;
	}

	/**
	 * Gets the value of the reusingConnections property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isReusingConnections() {
		// Can return null despite the is-prefix, since the field is a boxed Boolean.
		return reusingConnections;
	}

	/**
	 * Sets the value of the reusingConnections property.
	 * 
	 * @param value allowed object is {@link Boolean }
	 * 
	 */
	public void setReusingConnections(Boolean value) {
		this.reusingConnections = value;
	}

	/**
	 * Gets the value of the maxQueuedTime property.
	 * 
	 * @return possible object is {@link Duration }
	 * 
	 */
	public Duration getMaxQueuedTime() {
		return maxQueuedTime;
	}

	/**
	 * Sets the value of the maxQueuedTime property.
	 * 
	 * @param value allowed object is {@link Duration }
	 * 
	 */
	public void setMaxQueuedTime(Duration value) {
		this.maxQueuedTime = value;
	}

	/**
	 * Gets the value of the maxExecutionTime property.
	 * 
	 * @return possible object is {@link Duration }
	 * 
	 */
	public Duration getMaxExecutionTime() {
		return maxExecutionTime;
	}

	/**
	 * Sets the value of the maxExecutionTime property.
	 * 
	 * @param value allowed object is {@link Duration }
	 * 
	 */
	public void setMaxExecutionTime(Duration value) {
		this.maxExecutionTime = value;
	}

	/**
	 * Gets the value of the maxQueuedTimeForTasks property.
	 * 
	 * @return possible object is {@link Duration }
	 * 
	 */
	public Duration getMaxQueuedTimeForTasks() {
		return maxQueuedTimeForTasks;
	}

	/**
	 * Sets the value of the maxQueuedTimeForTasks property.
	 * 
	 * @param value allowed object is {@link Duration }
	 * 
	 */
	public void setMaxQueuedTimeForTasks(Duration value) {
		this.maxQueuedTimeForTasks = value;
	}

	/**
	 * Gets the value of the maxExecutionTimeForTasks property.
	 * 
	 * @return possible object is {@link Duration }
	 * 
	 */
	public Duration getMaxExecutionTimeForTasks() {
		return maxExecutionTimeForTasks;
	}

	/**
	 * Sets the value of the maxExecutionTimeForTasks property.
	 * 
	 * @param value allowed object is {@link Duration }
	 * 
	 */
	public void setMaxExecutionTimeForTasks(Duration value) {
		this.maxExecutionTimeForTasks = value;
	}

	/**
	 * Gets the value of the numHistoryRecordsForScheduledTasks property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getNumHistoryRecordsForScheduledTasks() {
		return numHistoryRecordsForScheduledTasks;
	}

	/**
	 * Sets the value of the numHistoryRecordsForScheduledTasks property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setNumHistoryRecordsForScheduledTasks(Integer value) {
		this.numHistoryRecordsForScheduledTasks = value;
	}

}
