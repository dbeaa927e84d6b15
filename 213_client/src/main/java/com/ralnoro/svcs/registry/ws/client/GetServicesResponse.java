package com.ralnoro.svcs.registry.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for GetServicesResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="GetServicesResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="GetServicesResult" type="GetServicesResult"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetServicesResponse", propOrder = { "getServicesResult" })
public class GetServicesResponse implements Serializable {

	// Changing this value makes instances serialized with the old value fail to deserialize.
	private static final long serialVersionUID = 1L;

	// required only shapes the generated schema. JAXB does not reject a null here unless schema
	// validation is turned on, and a null field is written as no element.
	@XmlElement(name = "GetServicesResult", required = true)
	protected GetServicesResult getServicesResult;

	/**
	 * Gets the value of the getServicesResult property.
	 * 
	 * @return possible object is {@link GetServicesResult }
	 * 
	 */
	public GetServicesResult getGetServicesResult() {
		return getServicesResult;
	}

	/**
	 * Sets the value of the getServicesResult property.
	 * 
	 * @param value
	 *            allowed object is {@link GetServicesResult }
	 * 
	 */
	public void setGetServicesResult(GetServicesResult value) {
		this.getServicesResult = value;
	}


}
