package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;element name="SplitNameResponse">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *         &lt;sequence>
 *           &lt;element name="ShortName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *           &lt;element name="ParentName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;/sequence>
 *       &lt;/restriction>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"shortName", "parentName"})
@XmlRootElement(name = "SplitNameResponse")
public class SplitNameResponse implements Serializable
{

	private static final long serialVersionUID = 1L;

	// ShortName is always written before ParentName, as propOrder fixes. Both are required in the
	// schema, yet either can be null after reading input that lacks it, unless validation is on.
	@XmlElement(name = "ShortName", required = true)
	protected String shortName;
	@XmlElement(name = "ParentName", required = true)
	protected String parentName;

	/**
	 * Gets the value of the shortName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getShortName() {
		return shortName;
	}

	/**
	 * Sets the value of the shortName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setShortName(String value) {
		this.shortName = value;
	}

	/**
	 * Gets the value of the parentName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getParentName() {
		// Per SplitName's description, this may be a directory or a library name; nothing in this
		// class records which.
		return parentName;
	}

	/**
	 * Sets the value of the parentName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setParentName(String value) {
		this.parentName = value;
	}

}
