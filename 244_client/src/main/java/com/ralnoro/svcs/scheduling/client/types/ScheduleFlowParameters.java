/*
 * Request wrapper holding the FlowInfo to schedule, bound as the Flow element in the scheduling
 * model namespace. required=true marks it mandatory in a generated schema, but unmarshalling
 * without it leaves the field null.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.FlowInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScheduleFlowParameters", propOrder = {
    "flow"
})
public class ScheduleFlowParameters implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Flow", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
    protected FlowInfo flow;

    public FlowInfo getFlow() {
        return flow;
    }

    public void setFlow(FlowInfo value) {
        this.flow = value;
    }

}
