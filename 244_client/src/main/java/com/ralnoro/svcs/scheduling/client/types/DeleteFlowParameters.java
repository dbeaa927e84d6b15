package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.FlowInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request wrapper. propOrder puts Flow before RemoveFromScheduler in the XML, so reordering it
 * changes the wire format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteFlowParameters", propOrder = {
    "flow",
    "removeFromScheduler"
})
public class DeleteFlowParameters implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Flow", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
    protected FlowInfo flow;
    // Primitive boolean: it is optional on input and false when absent. It is always written on
    // output, since it cannot be null.
    @XmlElement(name = "RemoveFromScheduler")
    protected boolean removeFromScheduler;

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

    /**
     * Gets the value of the removeFromScheduler property.
     * 
     */
    public boolean isRemoveFromScheduler() {
        return removeFromScheduler;
    }

    /**
     * Sets the value of the removeFromScheduler property.
     * 
     */
    public void setRemoveFromScheduler(boolean value) {
        this.removeFromScheduler = value;
    }

}
