package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.ScheduledFlowInfo;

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
public class GetScheduledFlowsBySchedulerResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // Holds ScheduledFlowInfo entries, each written as a Flow element in the model namespace.
    @XmlElement(name = "Flow", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3")
    protected List<ScheduledFlowInfo> flow;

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
     * Objects of the following type(s) are allowed in the list {@link ScheduledFlowInfo }
     * 
     * 
     */
    public List<ScheduledFlowInfo> getFlow() {
        // Created on demand, so the getter never returns null and additions go into this response.
        if (flow == null) {
            flow = new ArrayList<ScheduledFlowInfo>();
        }
        return this.flow;
    }

    // Passing null is allowed. The next getFlow call replaces it with a new empty list.
    public void setFlow(List<ScheduledFlowInfo> flow) {
        this.flow = flow;
    }

}
