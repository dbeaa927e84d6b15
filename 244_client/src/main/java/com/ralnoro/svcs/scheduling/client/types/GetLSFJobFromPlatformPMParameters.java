/*
 * Request payload pairing one job with one flow, written as required Job and then Flow elements in
 * the scheduling-model namespace.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.JobInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetLSFJobFromPlatformPMParameters", propOrder = { "job", "flow" })
public class GetLSFJobFromPlatformPMParameters implements Serializable {
	private static final long serialVersionUID = 1L;
	@XmlElement(name = "Job", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3",
					required = true)
	protected JobInfo job;
	// Like the job, this element is required only in the schema; a null flow is omitted.
	@XmlElement(name = "Flow", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3",
					required = true)
	protected FlowInfo flow;

	public GetLSFJobFromPlatformPMParameters() {
		super();
	}

	public JobInfo getJob() {
		return this.job;
	}

	public void setJob(JobInfo value) {
		this.job = value;
	}

	public FlowInfo getFlow() {
		return this.flow;
	}

	public void setFlow(FlowInfo value) {
		this.flow = value;
	}
}
