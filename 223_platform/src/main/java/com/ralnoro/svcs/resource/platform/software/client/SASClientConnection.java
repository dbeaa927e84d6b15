package com.ralnoro.svcs.resource.platform.software.client;

public class SASClientConnection extends Connection 
		implements java.io.Serializable {

	private final static long serialVersionUID = 1l;
	
	private String serverShortName;
	
	/**
	 * Holds an address rather than a hostname and is separate from the inherited name.
	 */
	private String remoteAddress;
	
	private String service;
	
	/**
	 * This is a long, so values above 65535 or below zero are accepted. Callers narrowing it to an
	 * int or a TCP port must check the range. It reads 0 until set.
	 */
	private long port;

	/**
	 * @return Returns the serverShortName.
	 */
	public String getServerShortName() {
		return serverShortName;
	}



	/**
	 * @param aServerShortName The server short name to set.
	 */
	public void setServerShortName(String aServerShortName) {
		this.serverShortName = aServerShortName;
	}



	/**
	 * @return Returns the remoteAddress.
	 */
	public String getRemoteAddress() {
		return remoteAddress;
	}



	/**
	 * @param aRemoteAddress The remoteAddress to set.
	 */
	public void setRemoteAddress(String aRemoteAddress) {
		this.remoteAddress = aRemoteAddress;
	}



	/**
	 * @return Returns the service.
	 */
	public String getService() {
		return service;
	}



	/**
	 * @param aService The service to set.
	 */
	public void setService(String aService) {
		this.service = aService;
	}



	/**
	 * @return Returns the port.
	 */
	public long getPort() {
		return port;
	}



	/**
	 * @param aPort The port to set.
	 */
	public void setPort(long aPort) {
		this.port = aPort;
	}

}
