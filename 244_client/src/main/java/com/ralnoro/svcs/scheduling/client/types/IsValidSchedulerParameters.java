/*
 * Request wrapper holding the one SchedulerServerInfo to be checked, bound as the SchedulerServer
 * element in the scheduling model namespace. required=true marks it mandatory in a generated
 * schema. Default JAXB unmarshalling does not enforce this, so an incoming document without the
 * element yields a null field rather than an error.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.SchedulerServerInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IsValidSchedulerParameters", propOrder = {
    "schedulerServer"
})
public class IsValidSchedulerParameters implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "SchedulerServer", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
    protected SchedulerServerInfo schedulerServer;

    public SchedulerServerInfo getSchedulerServer() {
        return schedulerServer;
    }

    public void setSchedulerServer(SchedulerServerInfo value) {
        this.schedulerServer = value;
    }

}
