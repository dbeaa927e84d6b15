package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A job identifier
 * <p/>
 * <p>Java class for GetJobStatusType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobStatusType", propOrder = {
		"jobId"
})
public class GetJobStatusType implements Serializable {
	// Fixed serialization version; it must change if the field set changes incompatibly.
	private final static long serialVersionUID = 1L;

	// Despite required, a null id is accepted and simply left out of the marshalled XML.
	@XmlElement(name = "JobId", required = true)
	protected String jobId;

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

}
