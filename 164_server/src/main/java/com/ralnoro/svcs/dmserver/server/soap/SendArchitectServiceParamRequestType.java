package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendArchitectServiceParamRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendArchitectServiceParamRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="serviceName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 &lt;element name="varValue" type="{}ArchitectVarValueType" maxOccurs="unbounded" minOccurs="0"/&gt;
 &lt;element name="reserved1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 
 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendArchitectServiceParamRequestType", propOrder = { "serviceName", "varValue", "reserved1" })
public class SendArchitectServiceParamRequestType {
	// Field names must match the propOrder entries exactly. Renaming one without updating the
	// annotation makes JAXB context creation fail. The schema requires this field, but it is not
	// null-checked here.
	@XmlElement(required = true)
	protected String serviceName;
	// Stays null until getVarValue is first called or unmarshalling adds items.
	protected List<ArchitectVarValueType> varValue;
	protected String reserved1;
	
	/**
	 * Gets the value of the serviceName property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getServiceName() {
		return serviceName;
	}
	
	/**
	 * Sets the value of the serviceName property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setServiceName(String value) {
		this.serviceName = value;
	}
	
	/**
	 * Gets the value of the varValue property.
	 *
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the varValue property.
	 *
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *    getVarValue().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link ArchitectVarValueType }
	 *
	 *
	 */
	public List<ArchitectVarValueType> getVarValue() {
		// Created on first access, so callers never receive null. An empty list and a null one
		// both write no varValue elements.
		if (varValue == null) {
			varValue = new ArrayList<ArchitectVarValueType>();
		}
		return this.varValue;
	}
	
	/**
	 * Gets the value of the reserved1 property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getReserved1() {
		return reserved1;
	}
	
	/**
	 * Sets the value of the reserved1 property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setReserved1(String value) {
		this.reserved1 = value;
	}
	
}
