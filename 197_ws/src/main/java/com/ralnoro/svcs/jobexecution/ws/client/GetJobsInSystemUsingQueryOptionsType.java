package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Job query options
 * <p/>
 * <p>Java class for GetJobsInSystemUsingQueryOptionsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobsInSystemUsingQueryOptionsType", propOrder = {
		"jobQueryOptions"
})
public class GetJobsInSystemUsingQueryOptionsType implements Serializable {
	// Fixed serialization version; it must change if the field set changes incompatibly.
	private final static long serialVersionUID = 1L;

	// required only affects the schema; a null options object is not rejected and is left out when
	// marshalled.
	@XmlElement(name = "JobQueryOptions", required = true)
	protected JobQueryOptionsType jobQueryOptions;

	/**
	 * Gets the value of the jobQueryOptions property.
	 * 
	 * @return possible object is {@link JobQueryOptionsType }
	 * 
	 */
	public JobQueryOptionsType getJobQueryOptions() {
		return jobQueryOptions;
	}

	/**
	 * Sets the value of the jobQueryOptions property.
	 * 
	 * @param value allowed object is {@link JobQueryOptionsType }
	 * 
	 */
	public void setJobQueryOptions(JobQueryOptionsType value) {
		this.jobQueryOptions = value;
	}

}
