/*
 * Lists the kinds of package entry, each paired with its camel-case XML text; value and fromValue
 * convert between a constant and that text.
 */
package com.ralnoro.svcs.resultpackage.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>The type of a package entry.<br>
 */
@XmlType(name = "EntryType")
@XmlEnum
public enum EntryType {

    @XmlEnumValue("NestedPackage")
    NESTED_PACKAGE("NestedPackage"),
    @XmlEnumValue("HTMLSet")
    HTML_SET("HTMLSet"),
    @XmlEnumValue("LibraryMember")
    LIBRARY_MEMBER("LibraryMember"),
    @XmlEnumValue("TextFile")
    TEXT_FILE("TextFile"),
    @XmlEnumValue("BinaryFile")
    BINARY_FILE("BinaryFile"),
    @XmlEnumValue("Reference")
    REFERENCE("Reference"),
    @XmlEnumValue("Viewer")
    VIEWER("Viewer"),
    @XmlEnumValue("Unsupported")
    UNSUPPORTED("Unsupported");
    private final String value;

    EntryType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all eight constants for an exact match, so "TextFile" yields TEXT_FILE, while
     * "TEXT_FILE" or "textfile" match nothing.
     */
    public static EntryType fromValue(String v) {
        for (EntryType c: EntryType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown text ends here, and so does null, since equals never matches a null argument.
        throw new IllegalArgumentException(v);
    }

}
