/*
 * Maps the three XML strings of the FormattingMethodEnum schema type to Java constants and back.
 * JAXB binds through the XmlEnumValue strings, while value() and fromValue() give other code the
 * same mapping.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FormattingMethodEnum")
@XmlEnum
public enum FormattingMethodEnum
{
    @XmlEnumValue("Default")
    DEFAULT("Default"),
    @XmlEnumValue("RightAligned")
    RIGHT_ALIGNED("RightAligned"),
    @XmlEnumValue("LeftAligned")
    LEFT_ALIGNED("LeftAligned");

    private final String value;

    FormattingMethodEnum(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Scans the constants in declaration order and matches case-sensitively, so "rightaligned" or
     * null throws IllegalArgumentException carrying the input.
     */
    public static FormattingMethodEnum fromValue(String v)
    {
        for (FormattingMethodEnum c : FormattingMethodEnum.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
