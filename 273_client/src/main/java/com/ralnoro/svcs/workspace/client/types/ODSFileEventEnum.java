package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ODSFileEventEnum.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ODSFileEventEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="FileOpen"/>
 *     &lt;enumeration value="FileClose"/>
 *     &lt;enumeration value="DirectoryBegin"/>
 *     &lt;enumeration value="DirectoryEnd"/>
 *     &lt;enumeration value="OutputElement"/>
 *     &lt;enumeration value="AnchorElement"/>
 *     &lt;enumeration value="Complete"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "ODSFileEventEnum")
@XmlEnum
public enum ODSFileEventEnum {

    /**
     * Only the quoted strings go over the wire. Constant names can change, but these strings must
     * match the service's exactly.
     */
    @XmlEnumValue("FileOpen")
    FILE_OPEN("FileOpen"),
    @XmlEnumValue("FileClose")
    FILE_CLOSE("FileClose"),
    @XmlEnumValue("DirectoryBegin")
    DIRECTORY_BEGIN("DirectoryBegin"),
    @XmlEnumValue("DirectoryEnd")
    DIRECTORY_END("DirectoryEnd"),
    @XmlEnumValue("OutputElement")
    OUTPUT_ELEMENT("OutputElement"),
    @XmlEnumValue("AnchorElement")
    ANCHOR_ELEMENT("AnchorElement"),
    @XmlEnumValue("Complete")
    COMPLETE("Complete");
    private final String value;

    ODSFileEventEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive lookup. For example, "fileopen" or null throws IllegalArgumentException.
     */
    public static ODSFileEventEnum fromValue(String v) {
        for (ODSFileEventEnum c: ODSFileEventEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
