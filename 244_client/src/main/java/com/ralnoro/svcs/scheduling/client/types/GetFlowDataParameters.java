package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request wrapper for flow data, keyed by flow id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFlowDataParameters", propOrder = {
    "flowId"
})
public class GetFlowDataParameters implements Serializable 
{

    private final static long serialVersionUID = 1L;
    // Sent as a plain string with no namespace of its own. A null id is left out of the XML rather
    // than rejected.
    @XmlElement(name = "FlowId", required = true)
    protected String flowId;

    /**
     * Gets the value of the flowId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFlowId() {
        return flowId;
    }

    /**
     * Sets the value of the flowId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFlowId(String value) {
        this.flowId = value;
    }
}
