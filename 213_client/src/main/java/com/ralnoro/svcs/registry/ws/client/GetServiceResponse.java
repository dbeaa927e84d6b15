package com.ralnoro.svcs.registry.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for GetServiceResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="GetServiceResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}RegisteredService"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetServiceResponse", propOrder = { "registeredService" })
public class GetServiceResponse implements Serializable {

	// Changing this value makes instances serialized with the old value fail to deserialize.
	private static final long serialVersionUID = 1L;

	// Not marked required, so the getter returns null when the response carries no
	// RegisteredService element. Callers must check for null before use.
	@XmlElement(name = "RegisteredService")
	protected RegisteredService registeredService;

	/**
	 * Gets the value of the registeredService property.
	 * 
	 * @return possible object is {@link RegisteredService }
	 * 
	 */
	public RegisteredService getRegisteredService() {
		return registeredService;
	}

	/**
	 * Sets the value of the registeredService property.
	 * 
	 * @param value
	 *            allowed object is {@link RegisteredService }
	 * 
	 */
	public void setRegisteredService(RegisteredService value) {
		this.registeredService = value;
	}

}
