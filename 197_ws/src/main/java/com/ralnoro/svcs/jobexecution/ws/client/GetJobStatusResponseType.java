package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A job status
 * <p/>
 * <p>Java class for GetJobStatusResponseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobStatusResponseType", propOrder = {
		"jobStatus"
})
public class GetJobStatusResponseType implements Serializable {
	// Fixed at 1; Java serialization compares it with stored instances, so change it when the
	// fields change incompatibly.
	private final static long serialVersionUID = 1L;

	// required only shapes the schema: a null status is not rejected here and is omitted when
	// marshalled.
	@XmlElement(name = "JobStatus", required = true)
	protected JobStatusType jobStatus;

	/**
	 * Gets the value of the jobStatus property.
	 * 
	 * @return possible object is {@link JobStatusType }
	 * 
	 */
	public JobStatusType getJobStatus() {
		return jobStatus;
	}

	/**
	 * Sets the value of the jobStatus property.
	 * 
	 * @param value allowed object is {@link JobStatusType }
	 * 
	 */
	public void setJobStatus(JobStatusType value) {
		this.jobStatus = value;
	}

}
