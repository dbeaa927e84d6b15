package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendDeleteObjectRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendDeleteObjectRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="job" type="{}ObjectDefinition"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 
 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendDeleteObjectRequestType", propOrder = { "job" })
public class SendDeleteObjectRequestType {
	// Required by the schema, but this class does not enforce it. Set it before marshalling.
	@XmlElement(required = true)
	protected ObjectDefinition job;
	
	/**
	 * Gets the value of the job property.
	 *
	 * @return
	 *     possible object is
	 *     {@link ObjectDefinition }
	 *
	 */
	public ObjectDefinition getJob() {
		return job;
	}
	
	/**
	 * Sets the value of the job property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link ObjectDefinition }
	 *
	 */
	public void setJob(ObjectDefinition value) {
		// Keeps the reference rather than copying it. Later edits to the ObjectDefinition change
		// this request.
		this.job = value;
	}
	
}
