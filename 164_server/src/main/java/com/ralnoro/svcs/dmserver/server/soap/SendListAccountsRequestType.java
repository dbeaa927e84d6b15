package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendListAccountsRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendListAccountsRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="accType" type="{}AccountType"/&gt;
 &lt;element name="accId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 
 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendListAccountsRequestType", propOrder = { "accType", "accId" })
public class SendListAccountsRequestType {
	// Required by the schema and first in propOrder. Not null-checked here.
	@XmlElement(required = true)
	protected AccountType accType;
	// Optional. Null leaves accId out of the message.
	protected String accId;
	
	/**
	 * Gets the value of the accType property.
	 *
	 * @return
	 *     possible object is
	 *     {@link AccountType }
	 *
	 */
	public AccountType getAccType() {
		return accType;
	}
	
	/**
	 * Sets the value of the accType property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link AccountType }
	 *
	 */
	public void setAccType(AccountType value) {
		this.accType = value;
	}
	
	/**
	 * Gets the value of the accId property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getAccId() {
		return accId;
	}
	
	/**
	 * Sets the value of the accId property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setAccId(String value) {
		this.accId = value;
	}
	
}
