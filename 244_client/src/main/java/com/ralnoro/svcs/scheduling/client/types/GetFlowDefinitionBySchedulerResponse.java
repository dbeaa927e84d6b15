package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Response carrying a flow definition as a single string.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFlowDefinitionBySchedulerResponse", propOrder = {
    "flowDef"
})
public class GetFlowDefinitionBySchedulerResponse implements Serializable 
{

    private final static long serialVersionUID = 1L;
    // Optional, so getFlowDef returns null when the response has no FlowDef element.
    @XmlElement(name = "FlowDef")
    protected String flowDef;

    /**
     * Gets the value of the flowDef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFlowDef() {
        return flowDef;
    }

    /**
     * Sets the value of the flowDef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFlowDef(String value) {
        this.flowDef = value;
    }

}
