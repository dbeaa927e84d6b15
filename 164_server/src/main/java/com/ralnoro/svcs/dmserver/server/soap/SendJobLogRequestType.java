package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendJobLogRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendJobLogRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="jobId" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 &lt;element name="filePath" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 &lt;element name="getStats" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 &lt;element name="chunkIdx" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 
 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendJobLogRequestType", propOrder = { "jobId", "filePath", "getStats", "chunkIdx" })
public class SendJobLogRequestType {
	// Required. Elements are written in the order jobId, filePath, getStats, chunkIdx, following
	// propOrder.
	@XmlElement(required = true)
	protected String jobId;
	// Optional. Null leaves filePath out.
	protected String filePath;
	// Primitive because the schema requires it, so it is always written. An instance where it was
	// never set sends 0.
	protected int getStats;
	// Same rule as getStats: always written, and 0 when never set.
	protected int chunkIdx;
	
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
	 * Gets the value of the filePath property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getFilePath() {
		return filePath;
	}
	
	/**
	 * Sets the value of the filePath property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setFilePath(String value) {
		this.filePath = value;
	}
	
	/**
	 * Gets the value of the getStats property.
	 *
	 */
	public int getGetStats() {
		return getStats;
	}
	
	/**
	 * Sets the value of the getStats property.
	 *
	 */
	public void setGetStats(int value) {
		this.getStats = value;
	}
	
	/**
	 * Gets the value of the chunkIdx property.
	 *
	 */
	public int getChunkIdx() {
		return chunkIdx;
	}
	
	/**
	 * Sets the value of the chunkIdx property.
	 *
	 */
	public void setChunkIdx(int value) {
		this.chunkIdx = value;
	}
	
}
