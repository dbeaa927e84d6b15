/*
 * Maps the XML FieldType enumeration to six constants whose names are their XML text.
 */
package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FieldType.
 * 
 */
@XmlType(name = "FieldType")
@XmlEnum
public enum FieldType {

    UNKNOWN,
    BOOLEAN,
    INTEGER,
    REAL,
    STRING,
    DATE;

    public String value() {
        return name();
    }

    /**
     * Matching is by exact, case-sensitive name, and unknown text throws IllegalArgumentException.
     */
    public static FieldType fromValue(String v) {
        return valueOf(v);
    }

}
