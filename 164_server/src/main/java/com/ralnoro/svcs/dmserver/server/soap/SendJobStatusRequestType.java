package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendJobStatusRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendJobStatusRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="jobId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 &lt;element name="startIdx" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 &lt;element name="numItems" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 &lt;element name="filterAccId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 &lt;element name="filterJobName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 &lt;element name="filterStartedBefore" type="{}DateTime" minOccurs="0"/&gt;
 &lt;element name="filterStartedAfter" type="{}DateTime" minOccurs="0"/&gt;
 &lt;element name="filterEndedBefore" type="{}DateTime" minOccurs="0"/&gt;
 &lt;element name="filterEndedAfter" type="{}DateTime" minOccurs="0"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 
 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendJobStatusRequestType", propOrder = { "jobId", "startIdx", "numItems", "filterAccId",
														  "filterJobName", "filterStartedBefore", "filterStartedAfter",
														  "filterEndedBefore", "filterEndedAfter" })
public class SendJobStatusRequestType {
	// All nine elements are optional, and null in any field means that element is not sent. Any
	// added field must also be listed in propOrder, or JAXB context creation fails.
	protected String jobId;
	// Boxed so paging can be left unset. Here null and 0 are different requests, which a primitive
	// int could not express.
	protected Integer startIdx;
	// Null means not sent. Check for null before unboxing.
	protected Integer numItems;
	protected String filterAccId;
	protected String filterJobName;
	// The four DateTime filters are independent. Nothing here checks that a "before" bound is
	// later than an "after" bound.
	protected DateTime filterStartedBefore;
	protected DateTime filterStartedAfter;
	protected DateTime filterEndedBefore;
	protected DateTime filterEndedAfter;
	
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
	 * Gets the value of the startIdx property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *
	 */
	public Integer getStartIdx() {
		// Returns null when startIdx was not sent. Unboxing that to int throws
		// NullPointerException.
		return startIdx;
	}
	
	/**
	 * Sets the value of the startIdx property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *
	 */
	public void setStartIdx(Integer value) {
		this.startIdx = value;
	}
	
	/**
	 * Gets the value of the numItems property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *
	 */
	public Integer getNumItems() {
		// May likewise return null.
		return numItems;
	}
	
	/**
	 * Sets the value of the numItems property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *
	 */
	public void setNumItems(Integer value) {
		this.numItems = value;
	}
	
	/**
	 * Gets the value of the filterAccId property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getFilterAccId() {
		return filterAccId;
	}
	
	/**
	 * Sets the value of the filterAccId property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setFilterAccId(String value) {
		this.filterAccId = value;
	}
	
	/**
	 * Gets the value of the filterJobName property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getFilterJobName() {
		return filterJobName;
	}
	
	/**
	 * Sets the value of the filterJobName property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setFilterJobName(String value) {
		this.filterJobName = value;
	}
	
	/**
	 * Gets the value of the filterStartedBefore property.
	 *
	 * @return
	 *     possible object is
	 *     {@link DateTime }
	 *
	 */
	public DateTime getFilterStartedBefore() {
		return filterStartedBefore;
	}
	
	/**
	 * Sets the value of the filterStartedBefore property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link DateTime }
	 *
	 */
	public void setFilterStartedBefore(DateTime value) {
		this.filterStartedBefore = value;
	}
	
	/**
	 * Gets the value of the filterStartedAfter property.
	 *
	 * @return
	 *     possible object is
	 *     {@link DateTime }
	 *
	 */
	public DateTime getFilterStartedAfter() {
		return filterStartedAfter;
	}
	
	/**
	 * Sets the value of the filterStartedAfter property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link DateTime }
	 *
	 */
	public void setFilterStartedAfter(DateTime value) {
		this.filterStartedAfter = value;
	}
	
	/**
	 * Gets the value of the filterEndedBefore property.
	 *
	 * @return
	 *     possible object is
	 *     {@link DateTime }
	 *
	 */
	public DateTime getFilterEndedBefore() {
		return filterEndedBefore;
	}
	
	/**
	 * Sets the value of the filterEndedBefore property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link DateTime }
	 *
	 */
	public void setFilterEndedBefore(DateTime value) {
		this.filterEndedBefore = value;
	}
	
	/**
	 * Gets the value of the filterEndedAfter property.
	 *
	 * @return
	 *     possible object is
	 *     {@link DateTime }
	 *
	 */
	public DateTime getFilterEndedAfter() {
		return filterEndedAfter;
	}
	
	/**
	 * Sets the value of the filterEndedAfter property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link DateTime }
	 *
	 */
	public void setFilterEndedAfter(DateTime value) {
		this.filterEndedAfter = value;
	}
	
}
