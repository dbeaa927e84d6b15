/*
 * Enum whose three constants bind to the lowercase XML strings low, normal and high.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The priority of a job, as its messages spell it (the values of JobPriorityType).
 */
@XmlType(name = "PriorityType")
@XmlEnum
public enum PriorityType {

    @XmlEnumValue("low")
    LOW("low"),
    @XmlEnumValue("normal")
    NORMAL("normal"),
    @XmlEnumValue("high")
    HIGH("high");
    private final String value;

    PriorityType(String v) {
        value = v;
    }

    /**
     * Returns the XML spelling, the inverse of fromValue.
     */
    public String value() {
        return value;
    }

    /**
     * Scans the constants for an exact, case-sensitive match, so fromValue("high") returns HIGH,
     * while "High" or null throws IllegalArgumentException.
     */
    public static PriorityType fromValue(String v) {
        for (PriorityType c: PriorityType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
