package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for GetStandardOutputParameters complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetStandardOutputParameters", propOrder = {
    "schId",
    "flowInstance",
    "jobInstance"
})
public class GetStandardOutputParameters implements Serializable {

    private static final long serialVersionUID = 1L;
    // Written in propOrder sequence SchId, FlowInstance, JobInstance. A field rename must be
    // mirrored in propOrder, or the JAXB context fails to build.
    @XmlElement(name = "SchId")
    protected String schId;
    // No format checks are made on any identifier here.
    @XmlElement(name = "FlowInstance")
    protected String flowInstance;
    // Any of the three left null is omitted from the XML rather than written as an empty element.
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
        // Stores the value as given, including null.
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
