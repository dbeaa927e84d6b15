package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request wrapper. propOrder sends SchId before FlowDefinitionId, and changing that order changes
 * the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFlowDefinitionBySchedulerParameters", propOrder = {
    "schId",
    "flowDefinitionId"
})
public class GetFlowDefinitionBySchedulerParameters implements Serializable 
{

    private final static long serialVersionUID = 1L;
    // Optional: a null value is simply left out of the XML.
    @XmlElement(name = "SchId")
    protected String schId;
    // Also optional, so either id may be absent from a request.
    @XmlElement(name = "FlowDefinitionId")
    protected String flowDefinitionId;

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
     * Gets the value of the flowDefinitionId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFlowDefinitionId() {
        return flowDefinitionId;
    }

    /**
     * Sets the value of the flowDefinitionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFlowDefinitionId(String value) {
        this.flowDefinitionId = value;
    }

}
