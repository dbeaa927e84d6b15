package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for GetStandardErrorParameters complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetStandardErrorParameters", propOrder = {
    "schId",
    "flowInstance",
    "jobInstance"
})
public class GetStandardErrorParameters implements Serializable {

    private static final long serialVersionUID = 1L;
    // propOrder fixes the order as SchId, FlowInstance, JobInstance. Renaming a field means
    // updating propOrder too, or the JAXB context fails to build.
    @XmlElement(name = "SchId")
    protected String schId;
    // The identifiers are plain strings, and nothing here checks their format or that they are
    // present.
    @XmlElement(name = "FlowInstance")
    protected String flowInstance;
    // A null value for any of the three is omitted from the marshalled request rather than sent
    // empty.
    @XmlElement(name = "JobInstance")
    protected String jobInstance;

    /**
     * Gets the value of the schId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSchId() {
        return schId;
    }

    /**
     * Sets the value of the schId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSchId(String value) {
        this.schId = value;
    }

    /**
     * Gets the value of the flowInstance property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFlowInstance() {
        return flowInstance;
    }

    /**
     * Sets the value of the flowInstance property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFlowInstance(String value) {
        this.flowInstance = value;
    }

    /**
     * Gets the value of the jobInstance property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobInstance() {
        return jobInstance;
    }

    /**
     * Sets the value of the jobInstance property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobInstance(String value) {
        this.jobInstance = value;
    }

}
