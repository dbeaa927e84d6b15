package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 <p>Java class for SendRunProfileJobRequestType complex type.
 
 <p>The following schema fragment specifies the expected content contained within this class.
 
 <pre>
 &lt;complexType name="SendRunProfileJobRequestType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="jobName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 &lt;element name="reportName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 &lt;element name="append" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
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
@XmlType(name = "SendRunProfileJobRequestType", propOrder = { "jobName", "reportName", "description", "append",
															  "inDataTables", "varValue", "reserved1" })
public class SendRunProfileJobRequestType {
	// Of the object-typed fields, only jobName is required. Elements are written in the order
	// jobName, reportName, description, append, inDataTables, varValue, reserved1.
	@XmlElement(required = true)
	protected String jobName;
	// reportName and description are both optional. Null leaves each one out.
	protected String reportName;
	protected String description;
	// A primitive int that the schema requires, so it is always sent, as 0 if never set.
	protected int append;
	// Null until getInDataTables is called or unmarshalling adds items.
	protected List<DataTable> inDataTables;
	protected List<ArchitectVarValueType> varValue;
	protected String reserved1;
	
	/**
	 * Gets the value of the jobName property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getJobName() {
		return jobName;
	}
	
	/**
	 * Sets the value of the jobName property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setJobName(String value) {
		this.jobName = value;
	}
	
	/**
	 * Gets the value of the reportName property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getReportName() {
		return reportName;
	}
	
	/**
	 * Sets the value of the reportName property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setReportName(String value) {
		this.reportName = value;
	}
	
	/**
	 * Gets the value of the description property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * Sets the value of the description property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setDescription(String value) {
		this.description = value;
	}
	
	/**
	 * Gets the value of the append property.
	 *
	 */
	public int getAppend() {
		// Never null. Returns 0 both for an instance that was never set and for one read from a
		// message carrying 0.
		return append;
	}
	
	/**
	 * Sets the value of the append property.
	 *
	 */
	public void setAppend(int value) {
		this.append = value;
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
		// The first call stores a new empty list. Later calls return that same instance, so edits
		// persist in the request.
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
		// Same lazy creation as inDataTables. An empty list writes no varValue elements.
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
