/*
 * Request payload naming a scheduler server, a user, a list of flows and a count, marshalled from
 * its fields in the order SchedulerServer, User, Flow, Count. The server and flow elements belong
 * to the scheduling-model namespace, while the user and count elements carry no explicit
 * namespace.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.SchedulerServerInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFlowHistoryListParameters", propOrder = { "schedulerServer", "user", "flow", "count" })
public class GetFlowHistoryListParameters implements Serializable {
	private static final long serialVersionUID = 1L;
	// Marked required in the generated schema only; nothing in this class stops the field from
	// being null.
	@XmlElement(name = "SchedulerServer", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3",
					required = true)
	protected SchedulerServerInfo schedulerServer;
	@XmlElement(name = "User")
	protected String user;
	@XmlElement(name = "Flow", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3")
	protected List<FlowInfo> flow;
	@XmlElement(name = "Count")
	protected int count;

	public GetFlowHistoryListParameters() {
		super();
	}

	public SchedulerServerInfo getSchedulerServer() {
		return this.schedulerServer;
	}

	public void setSchedulerServer(SchedulerServerInfo value) {
		this.schedulerServer = value;
	}

	public String getUser() {
		return this.user;
	}

	public void setUser(String value) {
		this.user = value;
	}

	// Creates an empty list on first call and hands back the live list, so callers can add flows
	// through it without calling setFlow.
	public List<FlowInfo> getFlow() {
		if (this.flow == null) {
			this.flow = new ArrayList();
		}
		return this.flow;
	}

	public int getCount() {
		return this.count;
	}

	public void setCount(int value) {
		this.count = value;
	}

	public void setFlow(List<FlowInfo> flow) {
		this.flow = flow;
	}
}
