package com.ralnoro.svcs.dm.relationships.client.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for dependencyType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="dependencyType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="D"/>
 *     &lt;enumeration value="I"/>
 *     &lt;enumeration value="A"/>
 *     &lt;enumeration value="P"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "dependencyType")
@XmlEnum
public enum DependencyType 
{
    D,
    I,
    A,
    P;

    public String value() {
        return name();
    }

    /**
     * Accepts only "D", "I", "A" or "P". Any other string throws IllegalArgumentException, and
     * null throws NullPointerException.
     */
    public static DependencyType fromValue(String v) {
        return valueOf(v);
    }

}
