package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List of job names
 * <p/>
 * <p>Java class for GetJobsContainingTaskResponseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobsContainingTaskResponseType", propOrder = {
		"jobNames"
})
public class GetJobsContainingTaskResponseType implements Serializable {
	// Fixed serialization version; it must change if the field set changes incompatibly.
	private final static long serialVersionUID = 1L;

	// A response without JobNames unmarshals with this left null, so check before use.
	@XmlElement(name = "JobNames", required = true)
	protected ArrayOfJobNameType jobNames;

	/**
	 * Gets the value of the jobNames property.
	 * 
	 * @return possible object is {@link ArrayOfJobNameType }
	 * 
	 */
	public ArrayOfJobNameType getJobNames() {
		return jobNames;
	}

	/**
	 * Sets the value of the jobNames property.
	 * 
	 * @param value allowed object is {@link ArrayOfJobNameType }
	 * 
	 */
	public void setJobNames(ArrayOfJobNameType value) {
		this.jobNames = value;
	}

}
