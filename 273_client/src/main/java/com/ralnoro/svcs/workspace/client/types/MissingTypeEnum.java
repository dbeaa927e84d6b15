/*
 * Maps the XML values NotMissing and Standard to two constants. Each constant keeps its XML text,
 * so value and fromValue convert in both directions.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MissingTypeEnum")
@XmlEnum
public enum MissingTypeEnum
{
    @XmlEnumValue("NotMissing")
    NOT_MISSING("NotMissing"),
    @XmlEnumValue("Standard")
    STANDARD("Standard");

    private final String value;

    MissingTypeEnum(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Searches the constants with exact, case-sensitive equals, so "standard" matches nothing.
     * Unknown text ends in an IllegalArgumentException that carries the text. A null argument also
     * matches nothing and throws the same way.
     */
    public static MissingTypeEnum fromValue(String v)
    {
        for (MissingTypeEnum c : MissingTypeEnum.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
