package com.ralnoro.svcs.resultpackage.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/** <p>how to act if the entry id supplied already exists.<br> */
@XmlType(name = "IfExistsType")
@XmlEnum
public enum IfExistsType {

    NOREPLACE,
    UPDATE,
    UPDATEANY;

    public String value() {
        return name();
    }

    /**
     * Matches the exact constant name. Unknown names throw IllegalArgumentException, and null
     * throws NullPointerException.
     */
    public static IfExistsType fromValue(String v) {
        return valueOf(v);
    }

}
