/*
 * Response carrying the history entries for one flow as repeated FlowHistory elements; with FIELD
 * access, JAXB reads and writes the field directly instead of going through the accessors.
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
@XmlType(name = "GetFlowHistoryResponse", propOrder = { "flowHistory" })
public class GetFlowHistoryResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	@XmlElement(name = "FlowHistory", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3")
	protected List<FlowHistory> flowHistory;

	public GetFlowHistoryResponse() {
		super();
	}

	// Lazily creates the list, so callers get an empty list instead of null when no entries were
	// set or read; after setFlowHistory(null), the next call makes a fresh list.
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
