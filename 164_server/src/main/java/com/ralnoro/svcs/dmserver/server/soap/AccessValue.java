/*
 * Maps the XML AccessValue enumeration onto three constants whose names are also their XML text.
 */
package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AccessValue.
 * 
 */
@XmlType(name = "AccessValue")
@XmlEnum
public enum AccessValue {

    ALLOW,
    DENY,
    INHERIT;

    public String value() {
        return name();
    }

    /**
     * Matching is case-sensitive, and unknown text makes valueOf throw IllegalArgumentException.
     */
    public static AccessValue fromValue(String v) {
        return valueOf(v);
    }

}
