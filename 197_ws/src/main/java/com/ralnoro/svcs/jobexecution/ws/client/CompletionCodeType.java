/*
 * Maps the completion-code strings of the XML schema to Java constants, and each constant keeps
 * its exact XML spelling in value.
 */
package com.ralnoro.svcs.jobexecution.ws.client;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CompletionCodeType")
@XmlEnum
public enum CompletionCodeType {

    @XmlEnumValue("unavailable")
    UNAVAILABLE("unavailable"),
    @XmlEnumValue("normal")
    NORMAL("normal"),
    @XmlEnumValue("canceled")
    CANCELED("canceled"),
    @XmlEnumValue("sigabort")
    SIGABORT("sigabort"),
    @XmlEnumValue("timeout")
    TIMEOUT("timeout"),
    @XmlEnumValue("exception")
    EXCEPTION("exception");
    private final String value;

    CompletionCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in turn and compares the stored string exactly and case-sensitively. For
     * example, "timeout" returns TIMEOUT, while "Timeout", an unknown string or null falls through
     * the loop and throws IllegalArgumentException.
     */
    public static CompletionCodeType fromValue(String v) {
        for (CompletionCodeType c: CompletionCodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
