package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Statuses of jobs
 * <p/>
 * <p>Java class for GetStatusForJobsResponseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetStatusForJobsResponseType", propOrder = {
		"jobStatuses"
})
public class GetStatusForJobsResponseType implements Serializable {
	// Fixed serialization version; it must change if the field set changes incompatibly.
	private final static long serialVersionUID = 1L;

	// A response without JobStatuses unmarshals with this left null, so check before iterating.
	@XmlElement(name = "JobStatuses", required = true)
	protected ArrayOfJobStatusType jobStatuses;

	/**
	 * Gets the value of the jobStatuses property.
	 * 
	 * @return possible object is {@link ArrayOfJobStatusType }
	 * 
	 */
	public ArrayOfJobStatusType getJobStatuses() {
		return jobStatuses;
	}

	/**
	 * Sets the value of the jobStatuses property.
	 * 
	 * @param value allowed object is {@link ArrayOfJobStatusType }
	 * 
	 */
	public void setJobStatuses(ArrayOfJobStatusType value) {
		this.jobStatuses = value;
	}

}
