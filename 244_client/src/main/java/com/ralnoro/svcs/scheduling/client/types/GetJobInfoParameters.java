/*
 * Request payload holding a single job id string, sent as the required JobId element.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobInfoParameters", propOrder = { "jobId" })
public class GetJobInfoParameters implements Serializable {
	private static final long serialVersionUID = 1L;
	// Null until set; the required mark shapes the schema but is not checked here.
	@XmlElement(name = "JobId", required = true)
	protected String jobId;

	public GetJobInfoParameters() {
		super();
	}

	public String getJobId() {
		return this.jobId;
	}

	public void setJobId(String value) {
		this.jobId = value;
	}
}
