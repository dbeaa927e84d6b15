/*
 * Request payload with an optional scheduler id, written as a SchId element that is omitted when
 * the id is null.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetMessageQueuesParameters", propOrder = { "schId" })
public class GetMessageQueuesParameters implements Serializable {
	private static final long serialVersionUID = 1L;
	// There is no required flag, so the schema allows the element to be absent.
	@XmlElement(name = "SchId")
	protected String schId;

	public GetMessageQueuesParameters() {
		super();
	}

	public String getSchId() {
		return this.schId;
	}

	public void setSchId(String value) {
		this.schId = value;
	}
}
