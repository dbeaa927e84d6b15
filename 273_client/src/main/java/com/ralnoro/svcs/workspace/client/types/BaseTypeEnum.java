/*
 * Base type of a dataset column, numeric or character, bound to the XML strings Numeric and
 * Character.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BaseTypeEnum")
@XmlEnum
public enum BaseTypeEnum
{
    @XmlEnumValue("Numeric")
    NUMERIC("Numeric"),
    @XmlEnumValue("Character")
    CHARACTER("Character");

    private final String value;

    BaseTypeEnum(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Maps an XML string back to a constant by exact, case-sensitive match. For example "Numeric"
     * gives NUMERIC, while "numeric" or null throws IllegalArgumentException with that string as
     * its message.
     */
    public static BaseTypeEnum fromValue(String v)
    {
        for (BaseTypeEnum c : BaseTypeEnum.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
