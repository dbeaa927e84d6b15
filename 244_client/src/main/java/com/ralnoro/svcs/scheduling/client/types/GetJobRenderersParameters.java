/*
 * Request payload with an optional scheduler id, sent as a SchId element that is left out when the
 * id is null.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetJobRenderersParameters", propOrder = { "schId" })
public class GetJobRenderersParameters implements Serializable {
	private static final long serialVersionUID = 1L;
	@XmlElement(name = "SchId")
	protected String schId;

	public GetJobRenderersParameters() {
		super();
	}

	public String getSchId() {
		return this.schId;
	}

	public void setSchId(String value) {
		// Passing null removes the element from the marshalled request.
		this.schId = value;
	}
}
