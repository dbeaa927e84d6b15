package com.ralnoro.svcs.resource.platform.publish.client;

import java.io.Serializable;
import java.math.BigDecimal;

public class ViewerEntry extends Entry implements Serializable {

	/**
	 * Changing this value breaks deserialization of ViewerEntry objects serialized earlier.
	 */
	private static final long serialVersionUID = 1L;
	protected String name;
	protected String mimeType;
	protected String encoding;
	/**
	 * Compare with compareTo, not equals. BigDecimal equals also checks scale, so 2.0 and 2.00 are
	 * not equal.
	 */
	protected BigDecimal viewerType;
	/**
	 * getBody and setBody pass this array without copying, so the caller and this entry share it.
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
	 * Gets the value of the viewerType property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 */
	public BigDecimal getViewerType() {
		return viewerType;
	}

	/**
	 * Sets the value of the viewerType property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 */
	public void setViewerType(BigDecimal value) {
		this.viewerType = value;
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
