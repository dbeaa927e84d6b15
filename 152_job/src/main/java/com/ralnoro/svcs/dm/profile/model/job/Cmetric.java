package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for cmetricType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="cmetricType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}description" minOccurs="0"/>
 *         &lt;element ref="{}preexpr" minOccurs="0"/>
 *         &lt;element ref="{}expr" minOccurs="0"/>
 *         &lt;element ref="{}postexpr" minOccurs="0"/>
 *         &lt;element ref="{}fields" minOccurs="0"/>
 *         &lt;element ref="{}outputs" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cmetricType", propOrder = { "description", "preexpr", "expr", "postexpr", "fields", "outputs" })
@XmlRootElement(name = "cmetric")
public class Cmetric implements Serializable {

	// Changing this breaks deserialization of instances serialized earlier.
	private static final long serialVersionUID = 1L;

	// Each unannotated field is a child element named after it, written in propOrder order, so
	// preexpr always precedes expr and expr precedes postexpr in the XML.
	protected String description;
	
	protected String preexpr;
	
	protected String expr;
	
	protected String postexpr;
	
	protected FieldsType fields;
	
	// Without an @XmlElement name, each list entry is written as a separate outputs element, one
	// per entry, after fields.
	protected List<OutputsType> outputs;

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		// Null when the description element was absent.
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Gets the value of the preexpr property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPreexpr() {
		return preexpr;
	}

	/**
	 * Sets the value of the preexpr property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPreexpr(String value) {
		// Stored as given; nothing here evaluates or checks the expression.
		this.preexpr = value;
	}

	/**
	 * Gets the value of the expr property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getExpr() {
		return expr;
	}

	/**
	 * Sets the value of the expr property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setExpr(String value) {
		this.expr = value;
	}

	/**
	 * Gets the value of the postexpr property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPostexpr() {
		return postexpr;
	}

	/**
	 * Sets the value of the postexpr property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPostexpr(String value) {
		this.postexpr = value;
	}

	/**
	 * Gets the value of the fields property.
	 * 
	 * @return possible object is {@link FieldsType }
	 * 
	 */
	public FieldsType getFields() {
		// Null when no fields element was read.
		return fields;
	}

	/**
	 * Sets the value of the fields property.
	 * 
	 * @param value
	 *            allowed object is {@link FieldsType }
	 * 
	 */
	public void setFields(FieldsType value) {
		this.fields = value;
	}

	/**
	 * Gets the value of the outputs property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the outputs property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOutputs().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link OutputsType }
	 * 
	 * 
	 */
	public List<OutputsType> getOutputs() {
		// Created on first call so this never returns null and callers can add directly; an empty
		// list writes no outputs elements.
		if (outputs == null) {
			outputs = new ArrayList<OutputsType>();
		}
		return this.outputs;
	}

}
