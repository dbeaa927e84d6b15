package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendArchSvcVariablesRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendArchSvcVariablesRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="serviceName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 &lt;element name="reserved1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 
 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendArchSvcVariablesRequestType", propOrder = { "serviceName", "reserved1" })
public class SendArchSvcVariablesRequestType {
	// Written first, following propOrder. The schema requires it, but nothing in this class
	// rejects null, so callers must set it before marshalling.
	@XmlElement(required = true)
	protected String serviceName;
	// Optional. Null leaves reserved1 out of the message. With field access JAXB reads this field
	// directly, so overriding the getter would not change what is sent.
	protected String reserved1;
	
	/**
	 * Gets the value of the serviceName property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getServiceName() {
		return serviceName;
	}
	
	/**
	 * Sets the value of the serviceName property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setServiceName(String value) {
		this.serviceName = value;
	}
	
	/**
	 * Gets the value of the reserved1 property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getReserved1() {
		return reserved1;
	}
	
	/**
	 * Sets the value of the reserved1 property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setReserved1(String value) {
		this.reserved1 = value;
	}
	
}
