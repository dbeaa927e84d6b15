/*
 * Response wrapping a single flow description as one Flow element in the scheduling-model
 * namespace.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.FlowInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFlowInfoResponse", propOrder = { "flow" })
public class GetFlowInfoResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	@XmlElement(name = "Flow", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3",
					required = true)
	protected FlowInfo flow;

	public GetFlowInfoResponse() {
		super();
	}

	// Returns the stored object itself, or null when no flow was set or read.
	public FlowInfo getFlow() {
		return this.flow;
	}

	public void setFlow(FlowInfo value) {
		this.flow = value;
	}
}
