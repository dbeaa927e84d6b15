package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendJobStatus2RequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendJobStatus2RequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="userJobId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 &lt;element name="filterUserJobId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 &lt;element name="filterStatusCode" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 &lt;element name="statusRequest" type="{}SendJobStatusRequestType" minOccurs="0"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 
 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendJobStatus2RequestType", propOrder = { "userJobId", "filterUserJobId", "filterStatusCode",
														   "statusRequest" })
public class SendJobStatus2RequestType {
	// Every element in this type is optional, so an instance with nothing set is still a
	// schema-valid request.
	protected String userJobId;
	protected String filterUserJobId;
	// Boxed so that an unsent filter is null rather than 0. This lets 0 be sent as a real status
	// code filter.
	protected Integer filterStatusCode;
	// Nests a whole SendJobStatusRequestType. Null leaves it out entirely.
	protected SendJobStatusRequestType statusRequest;
	
	/**
	 * Gets the value of the userJobId property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getUserJobId() {
		return userJobId;
	}
	
	/**
	 * Sets the value of the userJobId property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setUserJobId(String value) {
		this.userJobId = value;
	}
	
	/**
	 * Gets the value of the filterUserJobId property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getFilterUserJobId() {
		return filterUserJobId;
	}
	
	/**
	 * Sets the value of the filterUserJobId property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setFilterUserJobId(String value) {
		this.filterUserJobId = value;
	}
	
	/**
	 * Gets the value of the filterStatusCode property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *
	 */
	public Integer getFilterStatusCode() {
		// May return null. Unboxing without a null check throws NullPointerException.
		return filterStatusCode;
	}
	
	/**
	 * Sets the value of the filterStatusCode property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *
	 */
	public void setFilterStatusCode(Integer value) {
		this.filterStatusCode = value;
	}
	
	/**
	 * Gets the value of the statusRequest property.
	 *
	 * @return
	 *     possible object is
	 *     {@link SendJobStatusRequestType }
	 *
	 */
	public SendJobStatusRequestType getStatusRequest() {
		return statusRequest;
	}
	
	/**
	 * Sets the value of the statusRequest property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link SendJobStatusRequestType }
	 *
	 */
	public void setStatusRequest(SendJobStatusRequestType value) {
		this.statusRequest = value;
	}
	
}
