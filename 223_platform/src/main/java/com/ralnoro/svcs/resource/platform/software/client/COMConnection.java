package com.ralnoro.svcs.resource.platform.software.client;

/**
 * Declares its own hostname because Connection holds none, so it is not shared with
 * TCPIPConnection.
 */
public class COMConnection extends Connection implements
		java.io.Serializable {
	
	private final static long serialVersionUID = 1l;
	
	/**
	 * hostname
	 */	
	private String hostname;
	
	/**
	 * @return Returns the hostname.
	 */
	public String getHostname() {
		return hostname;
	}
	
	/**
	 * @param hostname The hostname to set.
	 */
	public void setHostname(String hostname) {
		this.hostname = hostname;
	}
}
