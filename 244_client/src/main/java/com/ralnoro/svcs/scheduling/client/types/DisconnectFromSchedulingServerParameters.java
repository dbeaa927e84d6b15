package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.SchedulerServerInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request wrapper naming the scheduling server to disconnect from. JAXB binds the field directly
 * and does not call the setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisconnectFromSchedulingServerParameters", propOrder = {
    "schedulerServer"
})
public class DisconnectFromSchedulingServerParameters implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Declared required, but a null value is left out when marshalling rather than rejected,
    // unless a schema is set for validation.
    @XmlElement(name = "SchedulerServer", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
    protected SchedulerServerInfo schedulerServer;

    /**
     * Gets the value of the schedulerServer property.
     * 
     * @return
     *     possible object is
     *     {@link SchedulerServerInfo }
     *     
     */
    public SchedulerServerInfo getSchedulerServer() {
        return schedulerServer;
    }

    /**
     * Sets the value of the schedulerServer property.
     * 
     * @param value
     *     allowed object is
     *     {@link SchedulerServerInfo }
     *     
     */
    public void setSchedulerServer(SchedulerServerInfo value) {
        this.schedulerServer = value;
    }

}
