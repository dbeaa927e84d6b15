/*
 * Carries the status of one running server instance as a plain bean. It holds the name and host,
 * the logical server name, version, process owner and id, start time and state. It also holds
 * three raw collections for properties, clients and sessions. Because the collections are raw
 * types, nothing here checks what they hold, and a caller must cast each element it reads.
 */
package com.ralnoro.svcs.server.client;

import java.util.List;
import java.util.Map;

/**
 * The status of a running server: its identity, its JMX properties, its clients and its sessions.
 */
public class ServerInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String host;
	private String logicalServerName;
	private String version;
	private String processOwner;
	/**
	 * A primitive long, so an unset process id reads as 0.
	 */
	private long processId;
	/**
	 * startTime and startDateTime are set separately, so the display string and the long may
	 * disagree.
	 */
	private String startTime;
	private long startDateTime;
	private String state;
	/**
	 * A raw Map stored as given, so a caller must cast its keys and values when reading.
	 */
	private Map properties;
	/**
	 * The lists are stored by reference, so changes made through getClients or getSessions show in
	 * this object.
	 */
	private List clients;
	private List sessions;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getLogicalServerName() {
		return logicalServerName;
	}

	public void setLogicalServerName(String logicalServerName) {
		this.logicalServerName = logicalServerName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getProcessOwner() {
		return processOwner;
	}

	public void setProcessOwner(String processOwner) {
		this.processOwner = processOwner;
	}

	public long getProcessId() {
		return processId;
	}

	public void setProcessId(long processId) {
		this.processId = processId;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public long getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(long startDateTime) {
		this.startDateTime = startDateTime;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Map getProperties() {
		return properties;
	}

	public void setProperties(Map properties) {
		this.properties = properties;
	}

	public List getClients() {
		return clients;
	}

	public void setClients(List clients) {
		this.clients = clients;
	}

	public List getSessions() {
		return sessions;
	}

	public void setSessions(List sessions) {
		this.sessions = sessions;
	}
}
