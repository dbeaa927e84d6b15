package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendExecutingJobInfoRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendExecutingJobInfoRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="jobId" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 &lt;element name="infoFlag" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 
 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendExecutingJobInfoRequestType", propOrder = { "jobId", "infoFlag" })
public class SendExecutingJobInfoRequestType {
	// Required. Elements are written jobId then infoFlag, following propOrder.
	@XmlElement(required = true)
	protected String jobId;
	// Primitive because the schema makes infoFlag mandatory. A missing element unmarshals as 0,
	// which cannot be told apart from an explicit 0.
	protected int infoFlag;
	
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
		this.jobId = value;
	}
	
	/**
	 * Gets the value of the infoFlag property.
	 *
	 */
	public int getInfoFlag() {
		// Never null. Returns 0 until a value is set.
		return infoFlag;
	}
	
	/**
	 * Sets the value of the infoFlag property.
	 *
	 */
	public void setInfoFlag(int value) {
		this.infoFlag = value;
	}
	
}
