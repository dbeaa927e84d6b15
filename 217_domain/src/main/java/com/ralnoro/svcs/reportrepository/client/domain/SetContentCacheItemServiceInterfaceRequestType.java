package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Java class for SetContentCacheItemServiceInterfaceRequestType complex type.
 * 
The request identifies a cache item and includes the content.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetContentCacheItemServiceInterfaceRequestType", propOrder = { "entryPathUrl", "cacheName",
		"cacheItemName", "content" })
public class SetContentCacheItemServiceInterfaceRequestType implements Serializable {

	private final static long serialVersionUID = 1L;
	// entryPathUrl, cacheName and cacheItemName together name the cache item. All three are
	// written before content, as propOrder fixes.
	@XmlElement(required = true)
	protected String entryPathUrl;
	@XmlElement(required = true)
	protected String cacheName;
	@XmlElement(required = true)
	protected String cacheItemName;
	// byte[] binds to xs:base64Binary. JAXB base64-encodes it on marshal and decodes it on
	// unmarshal, so the field holds raw bytes and callers must not encode it first.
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
	 * Gets the value of the content property.
	 * 
	 * @return possible object is byte[]
	 */
	public byte[] getContent() {
		// This returns the internal array, so writes to the returned array change the request.
		return content;
	}

	/**
	 * Sets the value of the content property.
	 * 
	 * @param value
	 *            allowed object is byte[]
	 */
	public void setContent(byte[] value) {
		// The array is kept without copying, so changing it after this call changes what gets
		// marshalled.
		this.content = value;
	}

}
