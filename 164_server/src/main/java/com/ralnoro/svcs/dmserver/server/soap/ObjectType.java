package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ObjectType.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ObjectType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="ARCHSERVICE"/>
 *     &lt;enumeration value="ARCHITECT"/>
 *     &lt;enumeration value="PROFILE"/>
 *     &lt;enumeration value="PROCSERVICE"/>
 *     &lt;enumeration value="REPOSOBJECT"/>
 *     &lt;enumeration value="REPOS"/>
 *     &lt;enumeration value="DSN"/>
 *     &lt;enumeration value="DSNSAVECONN"/>
 *     &lt;enumeration value="MACROSFILE"/>
 *     &lt;enumeration value="LOGFILE"/>
 *     &lt;enumeration value="DATASVCWSDL"/>
 *     &lt;enumeration value="PROCSVCWSDL"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "ObjectType")
@XmlEnum
public enum ObjectType {

    ARCHSERVICE,
    ARCHITECT,
    PROFILE,
    PROCSERVICE,
    REPOSOBJECT,
    REPOS,
    DSN,
    DSNSAVECONN,
    MACROSFILE,
    LOGFILE,
    DATASVCWSDL,
    PROCSVCWSDL;

    public String value() {
        return name();
    }

    public static ObjectType fromValue(String v) {
        // valueOf throws IllegalArgumentException for an unknown string and NullPointerException
        // for null. Matching is case-sensitive.
        return valueOf(v);
    }

}
