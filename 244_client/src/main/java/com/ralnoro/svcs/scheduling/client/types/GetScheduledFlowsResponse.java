package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.FlowInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for GetScheduledFlowsResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetScheduledFlowsResponse", propOrder = {
    "flow"
})
public class GetScheduledFlowsResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // Each FlowInfo becomes one Flow element in the model namespace. An empty list writes no
    // elements.
    @XmlElement(name = "Flow", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3")
    protected List<FlowInfo> flow;

    /**
     * Gets the value of the flow property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFlow().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link FlowInfo }
     * 
     * 
     */
    public List<FlowInfo> getFlow() {
        // Lazily created so callers never see null.
        if (flow == null) {
            flow = new ArrayList<FlowInfo>();
        }
        return this.flow;
    }

    // Keeps the caller's list itself rather than a copy, so the two stay shared.
    public void setFlow(List<FlowInfo> flow) {
        this.flow = flow;
    }

}
