/*
 * Kinds of data service event: assigning or deassigning a library, and creating, deleting,
 * renaming or replacing a member.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DataServiceEventEnum")
@XmlEnum
public enum DataServiceEventEnum
{
    @XmlEnumValue("LibraryAssign")
    LIBRARY_ASSIGN("LibraryAssign"),
    @XmlEnumValue("LibraryDeassign")
    LIBRARY_DEASSIGN("LibraryDeassign"),
    @XmlEnumValue("MemberCreate")
    MEMBER_CREATE("MemberCreate"),
    @XmlEnumValue("MemberDelete")
    MEMBER_DELETE("MemberDelete"),
    @XmlEnumValue("MemberRename")
    MEMBER_RENAME("MemberRename"),
    @XmlEnumValue("MemberReplace")
    MEMBER_REPLACE("MemberReplace");

    private final String value;

    DataServiceEventEnum(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Matches the string exactly against the XML values. For example "MemberRename" gives
     * MEMBER_RENAME, while "MEMBER_RENAME", "memberrename" or null throws
     * IllegalArgumentException.
     */
    public static DataServiceEventEnum fromValue(String v)
    {
        for (DataServiceEventEnum c : DataServiceEventEnum.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
