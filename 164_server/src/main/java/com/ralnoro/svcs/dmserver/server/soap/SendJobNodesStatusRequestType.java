package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendJobNodesStatusRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendJobNodesStatusRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="jobId" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 
 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendJobNodesStatusRequestType", propOrder = { "jobId" })
public class SendJobNodesStatusRequestType {
	// The only element, and required. Not null-checked here, so set it before sending.
	@XmlElement(required = true)
	protected String jobId;
	
	/**
	 * Gets the value of the jobId property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getJobId() {
		return jobId;
	}
	
	/**
	 * Sets the value of the jobId property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setJobId(String value) {
		// Stored as given, with no validation.
		this.jobId = value;
	}
	
}
