/*
 * Maps the BuiltIn and UserDefined XML strings to two constants, keeping each string in value for
 * output and lookup.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ImplTypeEnum")
@XmlEnum
public enum ImplTypeEnum
{
    @XmlEnumValue("BuiltIn")
    BUILT_IN("BuiltIn"),
    @XmlEnumValue("UserDefined")
    USER_DEFINED("UserDefined");

    private final String value;

    ImplTypeEnum(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Linear scan over values(); any string other than the two exact spellings, including null,
     * ends in IllegalArgumentException.
     */
    public static ImplTypeEnum fromValue(String v)
    {
        for (ImplTypeEnum c : ImplTypeEnum.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
