package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Java class for SetAttributesEntryServiceInterfaceRequestType complex type.
 * 
The request identifies an object and a list of attributes to set.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetAttributesEntryServiceInterfaceRequestType", propOrder = { "entryPathUrl", "attributes" })
public class SetAttributesEntryServiceInterfaceRequestType implements Serializable {

	private final static long serialVersionUID = 1L;
	// Both elements are required and are written in propOrder order, entryPathUrl first. Renaming
	// a field changes its element name under FIELD access.
	@XmlElement(required = true)
	protected String entryPathUrl;
	// The setter stores the given reference, so the caller and this request share one
	// AttributesType.
	@XmlElement(required = true)
	protected AttributesType attributes;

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
	 * Gets the value of the attributes property.
	 * 
	 * @return possible object is {@link AttributesType }
	 * 
	 */
	public AttributesType getAttributes() {
		return attributes;
	}

	/**
	 * Sets the value of the attributes property.
	 * 
	 * @param value
	 *            allowed object is {@link AttributesType }
	 * 
	 */
	public void setAttributes(AttributesType value) {
		this.attributes = value;
	}

}
