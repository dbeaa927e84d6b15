/*
 * JAXB model of a workflow-app root in the 0.5 workflow namespace, mapped by field access.
 * propOrder writes parameters, global, credentials, start, the node list, end and any trailing
 * element, in that sequence. Callers fill it through setters and by adding ACTION, FORK, KILL,
 * JOIN or DECISION objects to the list returned by getDecisionOrForkOrJoin. The name attribute and
 * the start and end elements are marked required.
 */
package com.ralnoro.svcs.common.query.generation.oozie.oozieWorkflowV05;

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
@XmlType(name = "WORKFLOW-APP", propOrder = {"parameters", "global", "credentials", "start", "decisionOrForkOrJoin", "end", "any"})
public class WORKFLOWAPP {

	// An attribute literally named xmlns, defaulting to the 0.5 workflow namespace and written
	// with the other attributes rather than in element order.
	@XmlAttribute(name = "xmlns")
	public String xmlns = "uri:oozie:workflow:0.5";
	protected PARAMETERS parameters;
	protected GLOBAL global;
	protected CREDENTIALS credentials;
	@XmlElement(required = true)
	protected START start;
	// Each entry is written under the element name that matches its runtime class, so a JOIN
	// instance becomes join; list order is kept in the output.
	@XmlElements({@XmlElement(name = "action", type = ACTION.class), @XmlElement(name = "fork", type = FORK.class), @XmlElement(name = "kill", type = KILL.class), @XmlElement(name = "join", type = JOIN.class), @XmlElement(name = "decision", type = DECISION.class)})
	protected List<Object> decisionOrForkOrJoin;
	@XmlElement(required = true)
	protected END end;
	// With lax = true, JAXB unmarshals an element known to the context into its class and keeps
	// any other element as DOM.
	@XmlAnyElement(lax = true)
	protected Object any;
	@XmlAttribute(required = true)
	protected String name;

	public PARAMETERS getParameters() {
		return parameters;
	}

	public void setParameters(PARAMETERS value) {
		this.parameters = value;
	}

	public GLOBAL getGlobal() {
		return global;
	}

	public void setGlobal(GLOBAL value) {
		this.global = value;
	}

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

	// Creates the list on the first call and returns the live list; with no setter, adding to this
	// list is how nodes are supplied.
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
