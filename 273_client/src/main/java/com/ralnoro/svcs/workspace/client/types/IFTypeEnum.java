/*
 * Maps the Format and Informat XML strings to two constants. JAXB binds through the XmlEnumValue
 * strings, and fromValue gives other code the same lookup.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "IFTypeEnum")
@XmlEnum
public enum IFTypeEnum
{
    @XmlEnumValue("Format")
    FORMAT("Format"),
    @XmlEnumValue("Informat")
    INFORMAT("Informat");

    private final String value;

    IFTypeEnum(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Exact, case-sensitive match: "format" or null throws IllegalArgumentException carrying the
     * input.
     */
    public static IFTypeEnum fromValue(String v)
    {
        for (IFTypeEnum c : IFTypeEnum.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
