package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>The SetOptions request changes the status of engine options. The options to be changed are supplied in the options parameter, which is a NameValuePair array. Each NameValuePair has the name of an option and the option's desired value.</p>
 * 
 * <p>Java class for SetOptions element.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;element name="SetOptions">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *         &lt;sequence>
 *           &lt;element name="Options" type="NameValuePair" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;/sequence>
 *       &lt;/restriction>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"options"})
@XmlRootElement(name = "SetOptions")
public class SetOptions implements Serializable
{

	private static final long serialVersionUID = 1L;

	// There is no wrapper element: each NameValuePair becomes its own Options element, in list
	// order. An empty or null list writes none.
	@XmlElement(name = "Options")
	protected List<NameValuePair> options;

	/**
	 * Gets the value of the options property.
	 * 
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
	 * 
	 * <p> For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOptions().add(newItem);
	 * </pre>
	 * 
	 * <p>Objects of the following type(s) are allowed in the list {@link NameValuePair }
	 */
	public List<NameValuePair> getOptions() {
		// Created on first use, so the result is never null and additions go straight into this
		// object.
		if (options == null) {
			options = new ArrayList<NameValuePair>();
		}
		return this.options;
	}

	/**
	 * Sets the value of the options property.
	 *
	 */
	public void setOptions(List<NameValuePair> options) {
		// Stores the caller's list itself, not a copy, so later changes to that list show up here.
		// Null is accepted until the next getOptions call replaces it with an empty list.
		this.options = options;
	}
}
