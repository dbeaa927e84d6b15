/*
 * JAXB model of a workflow-app root in the 0.3 workflow namespace, mapped by field access.
 * propOrder fixes the output sequence: credentials, start, the node list, end, then any extra
 * element. Callers fill it through setters and by adding DECISION, JOIN, FORK, KILL or ACTION
 * objects to the list returned by getDecisionOrForkOrJoin. The name attribute and the start and
 * end elements are marked required.
 */
package com.ralnoro.svcs.common.query.generation.oozie.oozieWorkflowV03;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WORKFLOW-APP", propOrder = {"credentials", "start", "decisionOrForkOrJoin", "end", "any"})
public class WORKFLOWAPP {

	// An attribute literally named xmlns, holding the 0.3 workflow namespace by default;
	// attributes are outside propOrder.
	@XmlAttribute(name = "xmlns")
	public String xmlns = "uri:oozie:workflow:0.3";
	protected CREDENTIALS credentials;
	@XmlElement(required = true)
	protected START start;
	// Each entry is written under the element name that matches its runtime class, so a FORK
	// instance becomes fork. List order is document order.
	@XmlElements({@XmlElement(name = "decision", type = DECISION.class), @XmlElement(name = "join", type = JOIN.class), @XmlElement(name = "fork", type = FORK.class), @XmlElement(name = "kill", type = KILL.class), @XmlElement(name = "action", type = ACTION.class)})
	protected List<Object> decisionOrForkOrJoin;
	@XmlElement(required = true)
	protected END end;
	@XmlAnyElement(lax = true)
	protected Object any;
	@XmlAttribute(required = true)
	protected String name;

	public CREDENTIALS getCredentials() {
		return credentials;
	}

	public void setCredentials(CREDENTIALS value) {
		this.credentials = value;
	}

	public START getStart() {
		return start;
	}

	public void setStart(START value) {
		this.start = value;
	}

	// Creates the list on the first call and returns the live list, so entries added through it
	// are the ones marshalled; the field has no setter.
	public List<Object> getDecisionOrForkOrJoin() {
		if (decisionOrForkOrJoin == null) {
			decisionOrForkOrJoin = new ArrayList<Object>();
		}
		return this.decisionOrForkOrJoin;
	}

	public END getEnd() {
		return end;
	}

	public void setEnd(END value) {
		this.end = value;
	}

	public Object getAny() {
		return any;
	}

	public void setAny(Object value) {
		this.any = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

}
