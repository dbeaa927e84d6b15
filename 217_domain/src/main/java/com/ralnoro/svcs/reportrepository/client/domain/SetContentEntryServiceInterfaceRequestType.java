package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Java class for SetContentEntryServiceInterfaceRequestType complex type.
 * 
The request identifies an object and includes the content.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetContentEntryServiceInterfaceRequestType", propOrder = { "entryPathUrl", "content" })
public class SetContentEntryServiceInterfaceRequestType implements Serializable {

	private final static long serialVersionUID = 1L;
	@XmlElement(required = true)
	protected String entryPathUrl;
	// The content is marshalled as base64 text, but the field holds the decoded bytes. Pass the
	// raw content, not the bytes of a base64 string.
	@XmlElement(required = true)
	protected byte[] content;

	/**
	 * Gets the value of the entryPathUrl property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEntryPathUrl() {
		return entryPathUrl;
	}

	/**
	 * Sets the value of the entryPathUrl property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEntryPathUrl(String value) {
		this.entryPathUrl = value;
	}

	/**
	 * Gets the value of the content property.
	 * 
	 * @return possible object is byte[]
	 * 
	 */
	public byte[] getContent() {
		return content;
	}

	/**
	 * Sets the value of the content property.
	 * 
	 * @param value
	 *            allowed object is byte[]
	 * 
	 */
	public void setContent(byte[] value) {
		// This stores the caller's array itself, so later edits to that array reach the request.
		this.content = value;
	}

}
