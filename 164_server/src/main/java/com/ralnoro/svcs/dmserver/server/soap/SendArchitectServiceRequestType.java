package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendArchitectServiceRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendArchitectServiceRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="serviceName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 &lt;element name="fieldDefinitions" type="{}FieldDefinition" maxOccurs="unbounded" minOccurs="0"/&gt;
 &lt;element name="dataRows" type="{}DataRow" maxOccurs="unbounded" minOccurs="0"/&gt;
 &lt;element name="varValue" type="{}ArchitectVarValueType" maxOccurs="unbounded" minOccurs="0"/&gt;
 &lt;element name="timeout" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 &lt;element name="reserved1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 
 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendArchitectServiceRequestType", propOrder = { "serviceName", "fieldDefinitions", "dataRows",
																 "varValue", "timeout", "reserved1" })
public class SendArchitectServiceRequestType {
	// The only required element. Elements are written in propOrder sequence: serviceName,
	// fieldDefinitions, dataRows, varValue, timeout, reserved1. The schema sequence demands that
	// order.
	@XmlElement(required = true)
	protected String serviceName;
	// None of the three lists has a setter. Each stays null until its getter runs or unmarshalling
	// adds items.
	protected List<FieldDefinition> fieldDefinitions;
	protected List<DataRow> dataRows;
	protected List<ArchitectVarValueType> varValue;
	// Boxed so that an absent timeout stays null instead of reading as 0.
	protected Integer timeout;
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
	 * Gets the value of the fieldDefinitions property.
	 *
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the fieldDefinitions property.
	 *
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *    getFieldDefinitions().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link FieldDefinition }
	 *
	 *
	 */
	public List<FieldDefinition> getFieldDefinitions() {
		// Same lazy pattern for every list here. The first call allocates an empty ArrayList, and
		// later calls return that same live instance.
		if (fieldDefinitions == null) {
			fieldDefinitions = new ArrayList<FieldDefinition>();
		}
		return this.fieldDefinitions;
	}
	
	/**
	 * Gets the value of the dataRows property.
	 *
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the dataRows property.
	 *
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *    getDataRows().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link DataRow }
	 *
	 *
	 */
	public List<DataRow> getDataRows() {
		// An empty list writes no dataRows elements, which the schema allows because minOccurs is
		// 0.
		if (dataRows == null) {
			dataRows = new ArrayList<DataRow>();
		}
		return this.dataRows;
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
		if (varValue == null) {
			varValue = new ArrayList<ArchitectVarValueType>();
		}
		return this.varValue;
	}
	
	/**
	 * Gets the value of the timeout property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *
	 */
	public Integer getTimeout() {
		// Returns null when timeout was not sent. Auto-unboxing that into an int throws
		// NullPointerException.
		return timeout;
	}
	
	/**
	 * Sets the value of the timeout property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *
	 */
	public void setTimeout(Integer value) {
		this.timeout = value;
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
