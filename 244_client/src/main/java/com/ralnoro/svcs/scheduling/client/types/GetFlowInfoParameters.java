/*
 * Request payload holding one flow id string, written as a FlowId element that is marked required
 * in the schema.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFlowInfoParameters", propOrder = { "flowId" })
public class GetFlowInfoParameters implements Serializable {
	private static final long serialVersionUID = 1L;
	// Stays null until setFlowId is called; this class does not check the required flag.
	@XmlElement(name = "FlowId", required = true)
	protected String flowId;

	public GetFlowInfoParameters() {
		super();
	}

	public String getFlowId() {
		return this.flowId;
	}

	public void setFlowId(String value) {
		this.flowId = value;
	}
}
