package com.ralnoro.svcs.resource.platform.software.client;

/**
 * Declares its own hostname, port and service. Port is a long, so any value, including a negative
 * one, is stored, and it reads 0 until set.
 */
public class TCPIPConnection extends Connection implements	java.io.Serializable {
	
	private final static long serialVersionUID = 1l;
	
	/**
	 * hostname
	 */
	private String hostname;
	
	/**
	 * port
	 */
	private long port;
	
	/**
	 * service
	 */
	private String service;
	
	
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

	/**
	 * @return Returns the port.
	 */
	public long getPort() {
		return port;
	}
	/**
	 * @param port The port to set.
	 */
	public void setPort(long port) {
		this.port = port;
	}
	
	/**
	 * @return Returns the service.
	 */
	public String getService() {
		return service;
	}
	/**
	 * @param service The service to set.
	 */
	public void setService(String service) {
		this.service = service;
	}
}
