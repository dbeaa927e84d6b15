/*
 * Records one client of a server: its host, its user, and when it entered, kept both as a display
 * string and as a long.
 */
package com.ralnoro.svcs.server.client;

/**
 * A client connected to a server.
 */
public class ClientInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String host;
	private String user;
	/**
	 * enterTime and enterDateTime are set separately, so nothing keeps the string and the long
	 * describing the same moment.
	 */
	private String enterTime;
	private long enterDateTime;

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getEnterTime() {
		return enterTime;
	}

	public void setEnterTime(String enterTime) {
		this.enterTime = enterTime;
	}

	public long getEnterDateTime() {
		return enterDateTime;
	}

	public void setEnterDateTime(long enterDateTime) {
		this.enterDateTime = enterDateTime;
	}
}
