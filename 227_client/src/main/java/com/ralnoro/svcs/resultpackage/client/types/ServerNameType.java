package com.ralnoro.svcs.resultpackage.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ServerNameType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ServerNameType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="ServerContext"/>
 *     &lt;enumeration value="LogicalServer"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ServerNameType")
@XmlEnum
public enum ServerNameType {

    ServerContext,
    LogicalServer;

    public String value() {
        // The XML value is the constant name itself.
        return name();
    }

    public static ServerNameType fromValue(String v) {
        // Exact, case-sensitive match. An unknown string throws IllegalArgumentException, and null
        // throws NullPointerException.
        return valueOf(v);
    }

}
