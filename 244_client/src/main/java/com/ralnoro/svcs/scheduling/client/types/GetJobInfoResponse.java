/*
 * Response wrapping one job description as a Job element in the scheduling-model namespace, marked
 * required.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.JobInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobInfoResponse", propOrder = { "job" })
public class GetJobInfoResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	@XmlElement(name = "Job", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3",
					required = true)
	protected JobInfo job;

	public GetJobInfoResponse() {
		super();
	}

	// Returns the stored job itself, or null when none was set or read, so callers should check
	// before using it.
	public JobInfo getJob() {
		return this.job;
	}

	public void setJob(JobInfo value) {
		this.job = value;
	}
}
