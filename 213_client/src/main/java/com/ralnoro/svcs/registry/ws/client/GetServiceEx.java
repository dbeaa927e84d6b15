package com.ralnoro.svcs.registry.ws.client;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for GetServiceEx complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="GetServiceEx"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2}ServiceParameters"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetServiceEx", propOrder = { "serviceParameters" })
public class GetServiceEx implements Serializable {

	// Changing this value makes instances serialized with the old value fail to deserialize.
	private static final long serialVersionUID = 1L;

	// required only shapes the generated schema. JAXB does not reject a null here unless schema
	// validation is turned on, and a null field is left out of the output.
	@XmlElement(name = "ServiceParameters", required = true)
	protected ServiceParameters serviceParameters;

	/**
	 * Gets the value of the serviceParameters property.
	 * 
	 * @return possible object is {@link ServiceParameters }
	 * 
	 */
	public ServiceParameters getServiceParameters() {
		return serviceParameters;
	}

	/**
	 * Sets the value of the serviceParameters property.
	 * 
	 * @param value
	 *            allowed object is {@link ServiceParameters }
	 * 
	 */
	public void setServiceParameters(ServiceParameters value) {
		this.serviceParameters = value;
	}

}
