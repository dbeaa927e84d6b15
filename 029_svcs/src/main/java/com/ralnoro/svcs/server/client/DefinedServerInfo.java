/*
 * Describes a server as it is defined: its name, the hosts it may run on, its port, a type code
 * and its logical server name.
 */
package com.ralnoro.svcs.server.client;

/**
 * A server as it is defined, not necessarily running.
 */
public class DefinedServerInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	/**
	 * The array is stored and returned as given, not copied.
	 */
	private String[] hosts;
	/**
	 * An Integer rather than an int, so a server with no port reads as null, while type is a
	 * primitive and reads as 0 when unset.
	 */
	private Integer port;
	private int type;
	private String logicalServerName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String[] getHosts() {
		return hosts;
	}

	public void setHosts(String[] hosts) {
		this.hosts = hosts;
	}

	public Integer getPort() {
		return port;
	}

	public void setPort(Integer port) {
		this.port = port;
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
}
