/*
 * Response listing job renderer descriptions, each written as a JobRenderers element in the
 * scheduling-model namespace.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.JobRendererInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobRenderersResponse", propOrder = { "jobRenderers" })
public class GetJobRenderersResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	@XmlElement(name = "JobRenderers", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3")
	protected List<JobRendererInfo> jobRenderers;

	public GetJobRenderersResponse() {
		super();
	}

	// Does not create a list, so it returns null when no renderers were set or read; callers must
	// check before iterating or adding.
	public List<JobRendererInfo> getJobRenderers() {
		return this.jobRenderers;
	}

	public void setJobRenderers(List<JobRendererInfo> value) {
		this.jobRenderers = value;
	}
}
