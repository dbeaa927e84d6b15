package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.FlowInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request wrapper naming the flow whose deployed jobs are wanted. JAXB binds the field directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDeployedJobsForFlowParameters", propOrder = {
    "flow"
})
public class GetDeployedJobsForFlowParameters implements Serializable 
{

    private final static long serialVersionUID = 1L;
    // The namespace must match the Flow element exactly; an element in another namespace is
    // ignored and flow stays null.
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
