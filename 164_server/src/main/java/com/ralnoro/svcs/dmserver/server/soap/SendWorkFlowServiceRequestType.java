package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Input parameters for SendWorkFlowServiceRequest
 * 			
 * 
 * <p>Java class for SendWorkFlowServiceRequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SendWorkFlowServiceRequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="jobName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="inDataTables" type="{archserver.xsd.dataflux.com}DataTable" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="inputs" type="{archserver.xsd.dataflux.com}ArchitectVarValueType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="reserved1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendWorkFlowServiceRequestType", propOrder = {
    "jobName",
    "inDataTables",
    "inputs",
    "reserved1"
})
public class SendWorkFlowServiceRequestType {

    // The schema requires jobName; JAXB writes nothing for it while it is null.
    @XmlElement(required = true)
    protected String jobName;
    // Both lists start null and are created only by their getters. With field access JAXB reads
    // the field directly, so a list that is never touched writes no elements. Each entry becomes
    // one repeated element, in list order.
    protected List<DataTable> inDataTables;
    protected List<ArchitectVarValueType> inputs;
    // Optional (minOccurs="0"): a null value leaves the element out.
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
     * Gets the value of the inDataTables property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the inDataTables property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInDataTables().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DataTable }
     * 
     * 
     */
    public List<DataTable> getInDataTables() {
        // Creates the list on first access, so callers never get null. The returned list is the
        // field itself, and adding to it changes what is sent.
        if (inDataTables == null) {
            inDataTables = new ArrayList<DataTable>();
        }
        return this.inDataTables;
    }

    /**
     * Gets the value of the inputs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the inputs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInputs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ArchitectVarValueType }
     * 
     * 
     */
    public List<ArchitectVarValueType> getInputs() {
        // Same lazy creation as getInDataTables: never null, and edits to the returned list are
        // what gets marshalled.
        if (inputs == null) {
            inputs = new ArrayList<ArchitectVarValueType>();
        }
        return this.inputs;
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
