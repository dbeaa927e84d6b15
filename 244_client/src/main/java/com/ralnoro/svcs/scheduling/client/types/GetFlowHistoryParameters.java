/*
 * Request payload wrapping a single flow, written as one required Flow element in the
 * scheduling-model namespace.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.FlowInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFlowHistoryParameters", propOrder = { "flow" })
public class GetFlowHistoryParameters implements Serializable {
	private static final long serialVersionUID = 1L;
	// The required flag shapes the schema only; an unset flow stays null here, and JAXB then
	// leaves the element out when marshalling.
	@XmlElement(name = "Flow", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3",
					required = true)
	protected FlowInfo flow;

	public GetFlowHistoryParameters() {
		super();
	}

	public FlowInfo getFlow() {
		return this.flow;
	}

	public void setFlow(FlowInfo value) {
		this.flow = value;
	}
}
