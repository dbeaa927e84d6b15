package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendRunArchitectJobRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendRunArchitectJobRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="job" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 &lt;element name="genStats" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 &lt;element name="inDataTables" type="{}DataTable" maxOccurs="unbounded" minOccurs="0"/&gt;
 &lt;element name="varValue" type="{}ArchitectVarValueType" maxOccurs="unbounded" minOccurs="0"/&gt;
 &lt;element name="reserved1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>
 
 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendRunArchitectJobRequestType", propOrder = { "job", "genStats", "inDataTables", "varValue",
																"reserved1" })
public class SendRunArchitectJobRequestType {
	// Here job is a String, not an ObjectDefinition. It is required but not null-checked.
	@XmlElement(required = true)
	protected String job;
	// Primitive, so it is always sent, defaulting to 0. A 0 read from the wire cannot be told
	// apart from a missing element.
	protected int genStats;
	// The lists have no setters. Their contents change only through the live lists the getters
	// return.
	protected List<DataTable> inDataTables;
	protected List<ArchitectVarValueType> varValue;
	// Optional. Null leaves reserved1 out.
	protected String reserved1;
	
	/**
	 * Gets the value of the job property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getJob() {
		return job;
	}
	
	/**
	 * Sets the value of the job property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setJob(String value) {
		this.job = value;
	}
	
	/**
	 * Gets the value of the genStats property.
	 *
	 */
	public int getGenStats() {
		return genStats;
	}
	
	/**
	 * Sets the value of the genStats property.
	 *
	 */
	public void setGenStats(int value) {
		this.genStats = value;
	}
	
	/**
	 * Gets the value of the inDataTables property.
	 *
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the inDataTables property.
	 *
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *    getInDataTables().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link DataTable }
	 *
	 *
	 */
	public List<DataTable> getInDataTables() {
		// Allocated on first access. An empty list writes no inDataTables elements.
		if (inDataTables == null) {
			inDataTables = new ArrayList<DataTable>();
		}
		return this.inDataTables;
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
		// Same lazy creation. The same instance is returned on every later call.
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
