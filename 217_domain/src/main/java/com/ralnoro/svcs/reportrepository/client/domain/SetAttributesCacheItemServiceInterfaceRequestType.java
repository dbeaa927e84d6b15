package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Java class for SetAttributesCacheItemServiceInterfaceRequestType complex type.
 * 
The request identifies a cache item and a list of attributes to set.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetAttributesCacheItemServiceInterfaceRequestType", propOrder = { "entryPathUrl", "cacheName",
		"cacheItemName", "attributes" })
public class SetAttributesCacheItemServiceInterfaceRequestType implements Serializable {

	// Fixed at 1, so serialized instances stay readable across field changes. A field missing from
	// the stream comes back null.
	private final static long serialVersionUID = 1L;
	// required affects the generated schema only. The annotation itself performs no null check
	// when marshalling.
	@XmlElement(required = true)
	protected String entryPathUrl;
	@XmlElement(required = true)
	protected String cacheName;
	@XmlElement(required = true)
	protected String cacheItemName;
	// The field holds the AttributesType reference, not a copy. Changes made to that object after
	// setAttributes show up in the next marshal.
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
	 * Gets the value of the cacheName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCacheName() {
		return cacheName;
	}

	/**
	 * Sets the value of the cacheName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCacheName(String value) {
		this.cacheName = value;
	}

	/**
	 * Gets the value of the cacheItemName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCacheItemName() {
		return cacheItemName;
	}

	/**
	 * Sets the value of the cacheItemName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCacheItemName(String value) {
		this.cacheItemName = value;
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
