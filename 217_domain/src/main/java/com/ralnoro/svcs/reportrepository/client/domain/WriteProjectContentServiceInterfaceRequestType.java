package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Java class for WriteProjectContentServiceInterfaceRequestType complex type.
 * 
The request includes the project name and path URL and the new content encoded
 * in base64 notation.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WriteProjectContentServiceInterfaceRequestType", propOrder = { "projectPathUrl", "projectName",
		"content" })
public class WriteProjectContentServiceInterfaceRequestType implements Serializable {

	private final static long serialVersionUID = 1L;
	// Required in the schema only; the setters still accept null.
	@XmlElement(required = true)
	protected String projectPathUrl;
	@XmlElement(required = true)
	protected String projectName;
	// The base64 form named in the class comment is the wire encoding JAXB produces from this
	// byte[]. The field holds decoded bytes, so callers pass raw content.
	@XmlElement(required = true)
	protected byte[] content;

	/**
	 * Gets the value of the projectPathUrl property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProjectPathUrl() {
		return projectPathUrl;
	}

	/**
	 * Sets the value of the projectPathUrl property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProjectPathUrl(String value) {
		this.projectPathUrl = value;
	}

	/**
	 * Gets the value of the projectName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProjectName() {
		return projectName;
	}

	/**
	 * Sets the value of the projectName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProjectName(String value) {
		this.projectName = value;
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
		// This keeps the caller's array without copying, so modifying it afterwards changes the
		// content that is marshalled.
		this.content = value;
	}

}
