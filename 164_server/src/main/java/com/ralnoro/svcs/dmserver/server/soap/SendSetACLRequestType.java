package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendSetACLRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendSetACLRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="acl" type="{}ACList"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 
 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendSetACLRequestType", propOrder = { "acl" })
public class SendSetACLRequestType {
	// The only element, required but not null-checked here.
	@XmlElement(required = true)
	protected ACList acl;
	
	/**
	 * Gets the value of the acl property.
	 *
	 * @return
	 *     possible object is
	 *     {@link ACList }
	 *
	 */
	public ACList getAcl() {
		return acl;
	}
	
	/**
	 * Sets the value of the acl property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link ACList }
	 *
	 */
	public void setAcl(ACList value) {
		// Stores the given reference without copying it.
		this.acl = value;
	}
	
}
