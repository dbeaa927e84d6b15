package com.ralnoro.svcs.resource.platform.publish.client;

import com.ralnoro.svcs.content.framework.client.Node;

import java.io.Serializable;
import java.math.BigDecimal;

public class HTMLFile extends Node implements Serializable {

	/**
	 * Changing this value breaks deserialization of HTMLFile objects serialized earlier.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * None of the setters check their argument, so null is stored as given.
	 */
	protected String name;
	/**
	 * Compare roles with compareTo, not equals. BigDecimal equals also checks scale, so 1.0 and
	 * 1.00 are not equal.
	 */
	protected BigDecimal role;
	protected String mimeType;
	protected String url;
	protected String encoding;
	/**
	 * getBody and setBody pass this array without copying, so the caller and this object share it.
	 */
	protected byte[] body;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the role property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 */
	public BigDecimal getRole() {
		return role;
	}

	/**
	 * Sets the value of the role property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 */
	public void setRole(BigDecimal value) {
		this.role = value;
	}

	/**
	 * Gets the value of the mimeType property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getMIMEType() {
		return mimeType;
	}

	/**
	 * Sets the value of the mimeType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setMIMEType(String value) {
		this.mimeType = value;
	}

	/**
	 * Gets the value of the url property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getURL() {
		return url;
	}

	/**
	 * Sets the value of the url property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setURL(String value) {
		this.url = value;
	}

	/**
	 * Gets the value of the encoding property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getEncoding() {
		return encoding;
	}

	/**
	 * Sets the value of the encoding property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setEncoding(String value) {
		this.encoding = value;
	}

	/**
	 * Gets the value of the body property.
	 * 
	 * @return possible object is byte[]
	 */
	public byte[] getBody() {
		return body;
	}

	/**
	 * Sets the value of the body property.
	 * 
	 * @param value
	 *            allowed object is byte[]
	 */
	public void setBody(byte[] value) {
		this.body = value;
	}

}
