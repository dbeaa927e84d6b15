package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.FlowHistory;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response holding a FlowHistory list, bound exactly like GetFlowHistoryListResponse but under its
 * own XML type name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFlowHistoryResponse", propOrder = { "flowHistory" })
public class GetFlowHistoryResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	@XmlElement(name = "FlowHistory", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3")
	protected List<FlowHistory> flowHistory;

	public GetFlowHistoryResponse() {
		super();
	}

	// Lazily creates the list, so the result is never null and edits go directly into this
	// response.
	public List<FlowHistory> getFlowHistory() {
		if (this.flowHistory == null) {
			this.flowHistory = new ArrayList();
		}
		return this.flowHistory;
	}

	public void setFlowHistory(List<FlowHistory> flowHistory) {
		this.flowHistory = flowHistory;
	}
}
