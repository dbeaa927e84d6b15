package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.FlowInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Response wrapper holding the created flow. FIELD access makes JAXB read and write the field
 * directly, so the accessors below are not called during marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateFlowResponse", propOrder = {
    "flow"
})
public class CreateFlowResponse implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The namespace must match the Flow element the service sends, or JAXB ignores it and flow
    // stays null.
    @XmlElement(name = "Flow", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
    protected FlowInfo flow;

    /**
     * Gets the value of the flow property.
     * 
     * @return
     *     possible object is
     *     {@link FlowInfo }
     *     
     */
    public FlowInfo getFlow() {
        return flow;
    }

    /**
     * Sets the value of the flow property.
     * 
     * @param value
     *     allowed object is
     *     {@link FlowInfo }
     *     
     */
    public void setFlow(FlowInfo value) {
        this.flow = value;
    }

}
