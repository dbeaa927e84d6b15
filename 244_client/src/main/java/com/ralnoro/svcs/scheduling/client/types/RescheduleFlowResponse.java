/*
 * Returns the SchedulerResultSet produced by a reschedule call, bound as the SchedulerResultSet
 * element in the scheduling model namespace. required=true only shapes a generated schema. If the
 * element is absent on unmarshalling, the getter returns null, so callers must check before
 * reading results.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.SchedulerResultSet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RescheduleFlowResponse", propOrder = {
    "schedulerResultSet"
})
public class RescheduleFlowResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "SchedulerResultSet", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
    protected SchedulerResultSet schedulerResultSet;

    public SchedulerResultSet getSchedulerResultSet() {
        return schedulerResultSet;
    }

    public void setSchedulerResultSet(SchedulerResultSet value) {
        this.schedulerResultSet = value;
    }

}
