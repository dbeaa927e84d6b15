/*
 * Maps the four member-change kinds to their XML strings. value() gives the string, and
 * fromValue() gives back the constant.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Enumeration for libref information
 */
@XmlType(name = "LibrefWorkspaceEventEnum")
@XmlEnum
public enum LibrefWorkspaceEventEnum {

    @XmlEnumValue("MemberCreate")
    MEMBER_CREATE("MemberCreate"),
    @XmlEnumValue("MemberDelete")
    MEMBER_DELETE("MemberDelete"),
    @XmlEnumValue("MemberRename")
    MEMBER_RENAME("MemberRename"),
    @XmlEnumValue("MemberReplace")
    MEMBER_REPLACE("MemberReplace");
    private final String value;

    LibrefWorkspaceEventEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Requires an exact, case-sensitive match against one of the four constants. Any other string,
     * including null, throws IllegalArgumentException with the input as its message.
     */
    public static LibrefWorkspaceEventEnum fromValue(String v) {
        for (LibrefWorkspaceEventEnum c: LibrefWorkspaceEventEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
