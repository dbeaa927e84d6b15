package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Attribute-only element like Matchcode; it has no child elements, so it needs no propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "standardize")
public class Standardize {

	/**
	 * Only name is whitespace-collapsed; the anySimpleType strings below keep their whitespace as
	 * read.
	 */
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "NCName")
	protected String name;
	/**
	 * required marks the schema only; none of the setters here reject null.
	 */
	@XmlAttribute(required = true)
	@XmlSchemaType(name = "anySimpleType")
	protected String standardizeDefinition;
	@XmlAttribute(required = true)
	@XmlSchemaType(name = "anySimpleType")
	protected String standardizeMatchDefn;
	/**
	 * BigInteger sensitivity and options cannot overflow on parse, and an absent attribute
	 * unmarshals to null rather than 0.
	 */
	@XmlAttribute(required = true)
	protected BigInteger standardizeMatchSens;
	@XmlAttribute(required = true)
	@XmlSchemaType(name = "anySimpleType")
	protected String standardizeScheme;
	@XmlAttribute(required = true)
	protected BigInteger standardizeSchemeOpts;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the standardizeDefinition property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getStandardizeDefinition() {
		return standardizeDefinition;
	}

	/**
	 * Sets the value of the standardizeDefinition property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setStandardizeDefinition(String value) {
		this.standardizeDefinition = value;
	}

	/**
	 * Gets the value of the standardizeMatchDefn property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getStandardizeMatchDefn() {
		return standardizeMatchDefn;
	}

	/**
	 * Sets the value of the standardizeMatchDefn property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setStandardizeMatchDefn(String value) {
		this.standardizeMatchDefn = value;
	}

	/**
	 * Gets the value of the standardizeMatchSens property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getStandardizeMatchSens() {
		return standardizeMatchSens;
	}

	/**
	 * Sets the value of the standardizeMatchSens property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setStandardizeMatchSens(BigInteger value) {
		this.standardizeMatchSens = value;
	}

	/**
	 * Gets the value of the standardizeScheme property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getStandardizeScheme() {
		return standardizeScheme;
	}

	/**
	 * Sets the value of the standardizeScheme property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setStandardizeScheme(String value) {
		this.standardizeScheme = value;
	}

	/**
	 * Gets the value of the standardizeSchemeOpts property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getStandardizeSchemeOpts() {
		return standardizeSchemeOpts;
	}

	/**
	 * Sets the value of the standardizeSchemeOpts property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setStandardizeSchemeOpts(BigInteger value) {
		this.standardizeSchemeOpts = value;
	}

}
