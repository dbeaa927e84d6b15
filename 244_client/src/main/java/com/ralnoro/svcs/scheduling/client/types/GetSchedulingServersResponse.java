package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.SchedulerServerInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for GetSchedulingServersResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSchedulingServersResponse", propOrder = {
    "schedulerServer"
})
public class GetSchedulingServersResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // One SchedulerServer element is written per entry, in the model namespace. Field access means
    // JAXB bypasses the getter.
    @XmlElement(name = "SchedulerServer", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3")
    protected List<SchedulerServerInfo> schedulerServer;

    /**
     * Gets the value of the schedulerServer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSchedulerServer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link SchedulerServerInfo }
     * 
     * 
     */
    public List<SchedulerServerInfo> getSchedulerServer() {
        // Created on the first call so callers can iterate or add without a null check.
        if (schedulerServer == null) {
            schedulerServer = new ArrayList<SchedulerServerInfo>();
        }
        return this.schedulerServer;
    }

    // Replaces the live list. Null is allowed and is swapped for an empty list on the next get.
    public void setSchedulerServer(List<SchedulerServerInfo> schedulerServer) {
        this.schedulerServer = schedulerServer;
    }

}
