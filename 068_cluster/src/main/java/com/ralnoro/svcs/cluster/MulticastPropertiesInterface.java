package com.ralnoro.svcs.cluster;

import org.w3c.dom.Element;

/**
 * <p> Interface for retrieval of protocol property XML element that will be used by 
 * jgroups.</p>
 * <p><b>Note:</b> The XML properties is the only valid syntax available for the time being.
 * </p>
 */
public interface MulticastPropertiesInterface {
	/**
	 * Sets the IP address that jgroups will use instead of the default address.
	 * @param address String value for IPv4 (multicast) address.
	 */
	public void setAddress(String address);
	/**
	 * Sets the port that jgroups will use instead of the default port.
	 * @param port int value for IPv4 socket.
	 */
	public void setPort(int port);
	
	/**
	 * Method to set the token for the authentication
	 * @param token String for the auth token.
	 */
	public void setAuthenticationToken(String token);
	
	/**
	 * Method to retrieve the string properties that jgroups uses.
	 * @return String properties string.
	 */
	public String getProperties();
	/**
	 * Method to retrieve the XML properties that jgroups uses.
	 * @return Element XML Element.
	 */
	public Element getPropertiesElement();
}
