package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Java class for SetContentWithOptionEntryServiceInterfaceRequestType complex
 * type.
 * 
A flag is included indicating whether caches are to be deleted.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetContentWithOptionEntryServiceInterfaceRequestType", propOrder = { "entryPathUrl", "content",
		"deleteCaches" })
public class SetContentWithOptionEntryServiceInterfaceRequestType implements Serializable {

	private final static long serialVersionUID = 1L;
	@XmlElement(required = true)
	protected String entryPathUrl;
	// These are raw bytes, and JAXB applies the base64 encoding. Do not encode them before calling
	// setContent.
	@XmlElement(required = true)
	protected byte[] content;
	// This is a primitive with no required flag, so it is always marshalled. When the element is
	// absent on unmarshal it stays false, so a missing flag and false cannot be told apart.
	protected boolean deleteCaches;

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
	 */
	public byte[] getContent() {
		return content;
	}

	/**
	 * Sets the value of the content property.
	 * 
	 * @param value
	 *            allowed object is byte[]
	 */
	public void setContent(byte[] value) {
		this.content = value;
	}

	/**
	 * Gets the value of the deleteCaches property.
	 * 
	 */
	public boolean isDeleteCaches() {
		return deleteCaches;
	}

	/**
	 * Sets the value of the deleteCaches property.
	 * 
	 */
	public void setDeleteCaches(boolean value) {
		this.deleteCaches = value;
	}

}
