/*
 * Describes one launched instance of a server: its name together with the instance id that tells
 * instances apart, a type code, the logical server name and the process owner.
 */
package com.ralnoro.svcs.server.client;

/**
 * A server launched by an object spawner, known by its instance id.
 */
public class LaunchedServerInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	/**
	 * Together with the name, the instance id is what LaunchedServerOperationServiceInterface
	 * takes to address one instance.
	 */
	private String instanceId;
	/**
	 * A primitive int, so an unset type reads as 0.
	 */
	private int type;
	private String logicalServerName;
	private String processOwner;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getLogicalServerName() {
		return logicalServerName;
	}

	public void setLogicalServerName(String logicalServerName) {
		this.logicalServerName = logicalServerName;
	}

	public String getProcessOwner() {
		return processOwner;
	}

	public void setProcessOwner(String processOwner) {
		this.processOwner = processOwner;
	}
}
