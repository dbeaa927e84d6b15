package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List of job identifiers
 * <p/>
 * <p>Java class for GetJobsInSystemResponseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobsInSystemResponseType", propOrder = {
		"jobIds"
})
public class GetJobsInSystemResponseType implements Serializable {
	// Fixed serialization version; it must change if the field set changes incompatibly.
	private final static long serialVersionUID = 1L;

	// A response without JobIds unmarshals with this left null, so check before iterating.
	@XmlElement(name = "JobIds", required = true)
	protected ArrayOfJobIdType jobIds;

	/**
	 * Gets the value of the jobIds property.
	 * 
	 * @return possible object is {@link ArrayOfJobIdType }
	 * 
	 */
	public ArrayOfJobIdType getJobIds() {
		return jobIds;
	}

	/**
	 * Sets the value of the jobIds property.
	 * 
	 * @param value allowed object is {@link ArrayOfJobIdType }
	 * 
	 */
	public void setJobIds(ArrayOfJobIdType value) {
		this.jobIds = value;
	}

}
