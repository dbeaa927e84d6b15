package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request wrapper for looking up a flow by name. FIELD access binds flowName directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFlowByNameParameters", propOrder = {
    "flowName"
})
public class GetFlowByNameParameters implements Serializable 
{

    private final static long serialVersionUID = 1L;
    // Has no namespace attribute, unlike the Flow elements. It is declared required, but a null
    // name is left out when marshalling rather than rejected.
    @XmlElement(name = "FlowName", required = true)
    protected String flowName;

    /**
     * Gets the value of the flowName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFlowName() {
        return flowName;
    }

    /**
     * Sets the value of the flowName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFlowName(String value) {
        this.flowName = value;
    }

}
