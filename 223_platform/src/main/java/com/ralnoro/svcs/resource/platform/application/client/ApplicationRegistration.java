package com.ralnoro.svcs.resource.platform.application.client;

import java.io.Serializable;

/**
 * A class that represents a SAS application registration.  This class
 * aggregates the network location information of an application object.
 * 
 */

@Deprecated
public class ApplicationRegistration implements Serializable {

	/**
	 * Keeps the serialized form stable; changing it breaks deserialization of instances written
	 * before the change.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * All string fields default to null and are stored without validation.
	 */
	private String protocol;
	private String host;
	/**
	 * Defaults to 0 until setPort is called. setPort stores any long, including negatives and
	 * values above 65535.
	 */
	private long port;
	private String context;
	private String subnet;
	private String externalProtocol;
	private String externalContext;
	/**
	 * A flag, not a port number; the only numeric port held here is port.
	 */
	private boolean externalPort;
	/**
	 * Defaults to false until set.
	 */
	private boolean soap;
	/**
	 * url and ipUrl are stored independently. Setting protocol, host, port or context does not
	 * update them, and nothing here keeps them consistent.
	 */
	private String url;
	private String ipUrl;

	/**
	 * Gets the value of the protocol property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getProtocol() {
		return protocol;
	}

	/**
	 * Sets the value of the protocol property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setProtocol(String value) {
		this.protocol = value;
	}

	/**
	 * Gets the value of the host property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getHost() {
		return host;
	}

	/**
	 * Sets the value of the host property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setHost(String value) {
		this.host = value;
	}

	/**
	 * Gets the value of the port property.
	 * 
	 */
	public long getPort() {
		return port;
	}

	/**
	 * Sets the value of the port property.
	 * 
	 */
	public void setPort(long value) {
		this.port = value;
	}

	/**
	 * Gets the value of the context property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getContext() {
		return context;
	}

	/**
	 * Sets the value of the context property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setContext(String value) {
		this.context = value;
	}

	/**
	 * Gets the value of the subnet property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getSubnet() {
		return subnet;
	}

	/**
	 * Sets the value of the subnet property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setSubnet(String value) {
		this.subnet = value;
	}

	/**
	 * Gets the value of the externalProtocol property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getExternalProtocol() {
		return externalProtocol;
	}

	/**
	 * Sets the value of the externalProtocol property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setExternalProtocol(String value) {
		this.externalProtocol = value;
	}

	/**
	 * Gets the value of the externalContext property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getExternalContext() {
		return externalContext;
	}

	/**
	 * Sets the value of the externalContext property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setExternalContext(String value) {
		this.externalContext = value;
	}

	/**
	 * Gets the value of the externalPort property.
	 * 
	 */
	public boolean isExternalPort() {
		return externalPort;
	}

	/**
	 * Sets the value of the externalPort property.
	 * 
	 */
	public void setExternalPort(boolean value) {
		this.externalPort = value;
	}

	/**
	 * Gets the value of the soap property.
	 * 
	 */
	public boolean isSoap() {
		return soap;
	}

	/**
	 * Sets the value of the soap property.
	 * 
	 */
	public void setSoap(boolean value) {
		this.soap = value;
	}

	/**
	 * Gets the value of the url property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Sets the value of the url property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setUrl(String value) {
		this.url = value;
	}

	/**
	 * Gets the value of the ipUrl property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getIpUrl() {
		return ipUrl;
	}

	/**
	 * Sets the value of the ipUrl property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setIpUrl(String value) {
		this.ipUrl = value;
	}

}
