package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendDeleteAccountRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendDeleteAccountRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="account" type="{}DisAccount"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 
 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendDeleteAccountRequestType", propOrder = { "account" })
public class SendDeleteAccountRequestType {
	// The only element. The schema requires it, but it is not checked here, so callers must set it
	// before sending.
	@XmlElement(required = true)
	protected DisAccount account;
	
	/**
	 * Gets the value of the account property.
	 *
	 * @return
	 *     possible object is
	 *     {@link DisAccount }
	 *
	 */
	public DisAccount getAccount() {
		return account;
	}
	
	/**
	 * Sets the value of the account property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link DisAccount }
	 *
	 */
	public void setAccount(DisAccount value) {
		// Keeps the given reference. Later changes to that DisAccount show through this request.
		this.account = value;
	}
	
}
