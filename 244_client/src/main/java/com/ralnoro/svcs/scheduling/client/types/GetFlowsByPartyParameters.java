/*
 * Request payload holding a single party string, written as the required Party element.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFlowsByPartyParameters", propOrder = { "party" })
public class GetFlowsByPartyParameters implements Serializable {
	private static final long serialVersionUID = 1L;
	// The required flag affects the generated schema only; the field starts null and is sent only
	// once set, since JAXB omits null elements.
	@XmlElement(name = "Party", required = true)
	protected String party;

	public GetFlowsByPartyParameters() {
		super();
	}

	public String getParty() {
		return this.party;
	}

	public void setParty(String value) {
		this.party = value;
	}
}
