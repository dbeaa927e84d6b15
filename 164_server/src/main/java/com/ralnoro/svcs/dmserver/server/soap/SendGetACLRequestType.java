package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendGetACLRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendGetACLRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="object" type="{}ObjectDefinition"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 
 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendGetACLRequestType", propOrder = { "object" })
public class SendGetACLRequestType {
	// The only element, required but not null-checked here. Under field access the element name
	// "object" comes from this field's name.
	@XmlElement(required = true)
	protected ObjectDefinition object;
	
	/**
	 * Gets the value of the object property.
	 *
	 * @return
	 *     possible object is
	 *     {@link ObjectDefinition }
	 *
	 */
	public ObjectDefinition getObject() {
		return object;
	}
	
	/**
	 * Sets the value of the object property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link ObjectDefinition }
	 *
	 */
	public void setObject(ObjectDefinition value) {
		// Stores the given reference without copying it.
		this.object = value;
	}
	
}
