/*
 * Request payload carrying a scheduler id, a user and a count, bound to XML field by field with
 * elements in the order SchId, User, Count.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFlowHistoryByUserParameters", propOrder = { "schId", "user", "count" })
public class GetFlowHistoryBySchedulerParameters implements Serializable {
	// Fixed version tag; changing it breaks reading of previously serialized instances.
	private static final long serialVersionUID = 1L;
	@XmlElement(name = "SchId")
	protected String schId;
	@XmlElement(name = "User")
	protected String user;
	// A primitive, so an unset count stays 0 and is still written out as 0 rather than omitted.
	@XmlElement(name = "Count")
	protected int count;

	public GetFlowHistoryBySchedulerParameters() {
		super();
	}

	public String getSchId() {
		return this.schId;
	}

	public void setSchId(String value) {
		this.schId = value;
	}

	public String getUser() {
		return this.user;
	}

	public void setUser(String value) {
		this.user = value;
	}

	public int getCount() {
		return this.count;
	}

	public void setCount(int value) {
		this.count = value;
	}
}
