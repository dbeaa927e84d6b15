/*
 * Holds the boolean reply to a service event request as the EventResponse element read through
 * isEventResponse. A missing element unmarshals as the primitive default false.
 */
package com.ralnoro.svcs.scheduling.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScheduleServiceEventResponse", propOrder = {
    "eventResponse"
})
public class ScheduleServiceEventResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "EventResponse")
    protected boolean eventResponse;

    public boolean isEventResponse() {
        return eventResponse;
    }

    public void setEventResponse(boolean value) {
        this.eventResponse = value;
    }

}
