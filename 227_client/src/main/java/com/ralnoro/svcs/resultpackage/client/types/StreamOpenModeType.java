package com.ralnoro.svcs.resultpackage.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StreamOpenModeType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StreamOpenModeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="StreamOpenModeForUpdating"/>
 *     &lt;enumeration value="StreamOpenModeForReading"/>
 *     &lt;enumeration value="StreamOpenModeForWriting"/>
 *     &lt;enumeration value="StreamOpenModeForAppending"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "StreamOpenModeType")
@XmlEnum
public enum StreamOpenModeType {

    @XmlEnumValue("StreamOpenModeForUpdating")
    STREAM_OPEN_MODE_FOR_UPDATING("StreamOpenModeForUpdating"),
    @XmlEnumValue("StreamOpenModeForReading")
    STREAM_OPEN_MODE_FOR_READING("StreamOpenModeForReading"),
    @XmlEnumValue("StreamOpenModeForWriting")
    STREAM_OPEN_MODE_FOR_WRITING("StreamOpenModeForWriting"),
    @XmlEnumValue("StreamOpenModeForAppending")
    STREAM_OPEN_MODE_FOR_APPENDING("StreamOpenModeForAppending");
    /**
     * Holds the XML text for each constant, which differs from the Java name:
     * STREAM_OPEN_MODE_FOR_READING is written as StreamOpenModeForReading.
     */
    private final String value;

    StreamOpenModeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static StreamOpenModeType fromValue(String v) {
        // Compares against the XML text, not the constant name, and is case-sensitive. Passing a
        // Java name such as STREAM_OPEN_MODE_FOR_READING, or null, ends in
        // IllegalArgumentException.
        for (StreamOpenModeType c: StreamOpenModeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
