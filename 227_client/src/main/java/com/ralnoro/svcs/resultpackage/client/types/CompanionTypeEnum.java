/*
 * Lists the five kinds of companion HTML file, whose XML text is simply each constant's name.
 */
package com.ralnoro.svcs.resultpackage.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>The kind of a companion HTML file.<br>
 */
@XmlType(name = "CompanionTypeEnum")
@XmlEnum
public enum CompanionTypeEnum {

    BODY,
    FRAME,
    CONTENTS,
    PAGE,
    MISC;

    public String value() {
        return name();
    }

    /**
     * Enum.valueOf needs an exact match, so "body" throws IllegalArgumentException.
     */
    public static CompanionTypeEnum fromValue(String v) {
        return valueOf(v);
    }

}
