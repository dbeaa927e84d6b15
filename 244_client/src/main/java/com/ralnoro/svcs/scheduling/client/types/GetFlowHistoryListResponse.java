/*
 * Response holding the flow history entries returned for a list request, each serialized as a
 * FlowHistory element in the scheduling-model namespace.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.FlowHistory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFlowHistoryListResponse", propOrder = { "flowHistory" })
public class GetFlowHistoryListResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	@XmlElement(name = "FlowHistory", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3")
	protected List<FlowHistory> flowHistory;

	public GetFlowHistoryListResponse() {
		super();
	}

	// Never returns null: a missing list becomes an empty one, and the returned list is the stored
	// one, so changes to it show up in the response.
	public List<FlowHistory> getFlowHistory() {
		if (this.flowHistory == null) {
			this.flowHistory = new ArrayList<FlowHistory>();
		}

		return flowHistory;
	}

	public void setFlowHistory(List<FlowHistory> flowHistory) {
		this.flowHistory = flowHistory;
	}
	
}
