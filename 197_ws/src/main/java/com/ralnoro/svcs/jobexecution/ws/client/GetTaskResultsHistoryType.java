package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Input definition
 * <p/>
 * <p>Java class for GetTaskResultsHistoryType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetTaskResultsHistoryType", propOrder = {
		"jobId",
		"taskName",
		"start",
		"count"
})
public class GetTaskResultsHistoryType implements Serializable {
	// Fixed serialization version; it must change if the field set changes incompatibly.
	private final static long serialVersionUID = 1L;

	// jobId and taskName stay null until set; required is not checked before marshalling.
	@XmlElement(name = "JobId", required = true)
	protected String jobId;

	@XmlElement(name = "TaskName", required = true)
	protected String taskName;

	// Primitive int, so Start is always sent and is 0 when never set; an absent element cannot be
	// told apart from 0.
	@XmlElement(name = "Start")
	protected int start;

	// Count behaves the same way; no range check happens here, so negative values are passed
	// through.
	@XmlElement(name = "Count")
	protected int count;

	/**
	 * Gets the value of the jobId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getJobId() {
		return jobId;
	}

	/**
	 * Sets the value of the jobId property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setJobId(String value) {
		this.jobId = value;
	}

	/**
	 * Gets the value of the taskName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTaskName() {
		return taskName;
	}

	/**
	 * Sets the value of the taskName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTaskName(String value) {
		this.taskName = value;
	}

	/**
	 * Gets the value of the start property.
	 * 
	 */
	public int getStart() {
		return start;
	}

	/**
	 * Sets the value of the start property.
	 * 
	 */
	public void setStart(int value) {
		this.start = value;
	}

	/**
	 * Gets the value of the count property.
	 * 
	 */
	public int getCount() {
		return count;
	}

	/**
	 * Sets the value of the count property.
	 * 
	 */
	public void setCount(int value) {
		this.count = value;
	}

}
