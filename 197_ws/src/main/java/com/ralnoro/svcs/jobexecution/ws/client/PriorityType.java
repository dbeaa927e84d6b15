package com.ralnoro.svcs.jobexecution.ws.client;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The priority of a job.
 */
@XmlType(name = "PriorityType")
@XmlEnum
public enum PriorityType {
    LOW,
    NORMAL,
    HIGH;

    public String value() {
        return name();
    }

    public static PriorityType fromValue(String v) {
        return valueOf(v);
    }
}
