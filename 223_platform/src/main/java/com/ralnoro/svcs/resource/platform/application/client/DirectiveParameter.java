package com.ralnoro.svcs.resource.platform.application.client;

import com.ralnoro.svcs.content.framework.client.ContentComponent;

import java.io.Serializable;

/**
 * A class that represents a SAS application directive parameter.
 * 
 */

@Deprecated
public class DirectiveParameter extends ContentComponent implements Serializable {
	
	/**
	 * Keeps the serialized form stable; changing it breaks deserialization of instances written
	 * before the change.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Both values default to null. Nothing in this class applies defaultValue when a value is
	 * missing, and propertyName is not checked.
	 */
	private String defaultValue;
	private String propertyName;
	
	/**
	 * Gets the value of the defaultValue property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDefaultValue(String value) {
		this.defaultValue = value;
	}

	/**
	 * Gets the value of the propertyName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getPropertyName() {
		return propertyName;
	}

	/**
	 * Sets the value of the propertyName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setPropertyName(String value) {
		this.propertyName = value;
	}

}
