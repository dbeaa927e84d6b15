/*
 * Response listing the flows returned for a party request, each written as a Flow element in the
 * scheduling-model namespace.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.FlowInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFlowsByPartyResponse", propOrder = { "flow" })
public class GetFlowsByPartyResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	@XmlElement(name = "Flow", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3")
	protected List<FlowInfo> flow;

	public GetFlowsByPartyResponse() {
		super();
	}

	// Swaps a null list for an empty one on first access and returns the stored list, so adding to
	// it changes this response.
	public List<FlowInfo> getFlow() {
		if (this.flow == null) {
			this.flow = new ArrayList();
		}

		return this.flow;
	}

	public void setFlow(List<FlowInfo> flow) {
		this.flow = flow;
	}
}
