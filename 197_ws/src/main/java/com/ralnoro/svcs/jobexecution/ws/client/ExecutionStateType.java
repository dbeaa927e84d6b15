/*
 * Maps the execution-state strings of the XML schema to Java constants: submitted, queued, running
 * and completed.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ExecutionStateType")
@XmlEnum
public enum ExecutionStateType {

    @XmlEnumValue("submitted")
    SUBMITTED("submitted"),
    @XmlEnumValue("queued")
    QUEUED("queued"),
    @XmlEnumValue("running")
    RUNNING("running"),
    @XmlEnumValue("completed")
    COMPLETED("completed");
    private final String value;

    ExecutionStateType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Uses an exact, case-sensitive match on the stored string. For example, "queued" gives
     * QUEUED, while "Queued" or null ends the loop and throws IllegalArgumentException carrying
     * the input.
     */
    public static ExecutionStateType fromValue(String v) {
        for (ExecutionStateType c: ExecutionStateType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
