/*
 * Records one session held by a server: its instance id, its owner, its inactive time and a raw
 * map of further properties.
 */
package com.ralnoro.svcs.server.client;

import java.util.Map;

/**
 * A session held by a server.
 */
public class SessionInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String instanceId;
	private String owner;
	/**
	 * A Double, so an unknown inactive time reads as null; unboxing it into a double without a
	 * null check throws NullPointerException.
	 */
	private Double inactiveTime;
	private Map properties;

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public Double getInactiveTime() {
		return inactiveTime;
	}

	public void setInactiveTime(Double inactiveTime) {
		this.inactiveTime = inactiveTime;
	}

	public Map getProperties() {
		return properties;
	}

	public void setProperties(Map properties) {
		this.properties = properties;
	}
}
