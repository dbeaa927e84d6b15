package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Java class for SetAttributeCacheItemServiceInterfaceRequestType complex type.
 * 
The request identifies a cache item and an attribute.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetAttributeCacheItemServiceInterfaceRequestType", propOrder = { "entryPathUrl", "cacheName",
		"cacheItemName", "attrName", "attrValue" })
public class SetAttributeCacheItemServiceInterfaceRequestType implements Serializable {

	private final static long serialVersionUID = 1L;
	// required only marks these elements mandatory in the generated schema. The setters accept
	// null, and nothing here checks for it before marshalling.
	@XmlElement(required = true)
	protected String entryPathUrl;
	@XmlElement(required = true)
	protected String cacheName;
	@XmlElement(required = true)
	protected String cacheItemName;
	@XmlElement(required = true)
	protected String attrName;
	// Declared as Object, this binds to xs:anyType. A marshalled value is written with an xsi:type
	// naming its bound type. On unmarshal, the Java type returned depends on that xsi:type, and
	// may be a DOM element when the xsi:type is missing or unknown.
	@XmlElement(required = true)
	protected Object attrValue;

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
	 * Gets the value of the attrName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAttrName() {
		return attrName;
	}

	/**
	 * Sets the value of the attrName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAttrName(String value) {
		this.attrName = value;
	}

	/**
	 * Gets the value of the attrValue property.
	 * 
	 * @return possible object is {@link Object }
	 * 
	 */
	public Object getAttrValue() {
		return attrValue;
	}

	/**
	 * Sets the value of the attrValue property.
	 * 
	 * @param value
	 *            allowed object is {@link Object }
	 * 
	 */
	public void setAttrValue(Object value) {
		// The value is stored as given. It must be a type the JAXB context can marshal, or
		// marshalling fails.
		this.attrValue = value;
	}

}
