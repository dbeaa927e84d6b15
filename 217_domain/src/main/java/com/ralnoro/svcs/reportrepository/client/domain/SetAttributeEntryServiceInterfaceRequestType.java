package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Java class for SetAttributeEntryServiceInterfaceRequestType complex type.
 * 
The request identifies an object and an attribute.
 *         
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetAttributeEntryServiceInterfaceRequestType", propOrder = { "entryPathUrl", "attrName", "attrValue" })
public class SetAttributeEntryServiceInterfaceRequestType implements Serializable {

	private final static long serialVersionUID = 1L;
	// Under FIELD access, element names come from the field names. They must stay listed in
	// propOrder in this order: entryPathUrl, attrName, attrValue.
	@XmlElement(required = true)
	protected String entryPathUrl;
	@XmlElement(required = true)
	protected String attrName;
	// This binds to xs:anyType, so the value needs a type the JAXB context knows. What unmarshals
	// back depends on the xsi:type written with it.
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
		this.attrValue = value;
	}

}
