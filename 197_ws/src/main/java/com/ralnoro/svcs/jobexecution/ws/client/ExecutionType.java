/*
 * Maps the execution-type strings of the XML schema (immediate, batch, scheduled) to Java
 * constants.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ExecutionType")
@XmlEnum
public enum ExecutionType {

    @XmlEnumValue("immediate")
    IMMEDIATE("immediate"),
    @XmlEnumValue("batch")
    BATCH("batch"),
    @XmlEnumValue("scheduled")
    SCHEDULED("scheduled");
    private final String value;

    ExecutionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the exact, case-sensitive string. For example, "batch" yields BATCH, while "Batch"
     * or null throws IllegalArgumentException.
     */
    public static ExecutionType fromValue(String v) {
        for (ExecutionType c: ExecutionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
