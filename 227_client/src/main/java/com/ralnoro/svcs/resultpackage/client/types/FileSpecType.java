/*
 * Names the two ways a file can be specified, each paired with its XML text, which value and
 * fromValue convert to and from.
 */
package com.ralnoro.svcs.resultpackage.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/** <p>The kind of name that specifies a file.<br>
 */
@XmlType(name = "FileSpecType")
@XmlEnum
public enum FileSpecType {

    @XmlEnumValue("Fileref")
    FILEREF("Fileref"),
    @XmlEnumValue("PhysicalName")
    PHYSICAL_NAME("PhysicalName");
    private final String value;

    FileSpecType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches exactly, so "PhysicalName" returns PHYSICAL_NAME, while any other string or null
     * throws IllegalArgumentException.
     */
    public static FileSpecType fromValue(String v) {
        for (FileSpecType c: FileSpecType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
