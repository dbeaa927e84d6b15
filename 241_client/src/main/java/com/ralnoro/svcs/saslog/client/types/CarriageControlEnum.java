package com.ralnoro.svcs.saslog.client.types;

import com.ralnoro.codepolicy.SASScope;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Specifies one of the list of valid carriage controls.
 */
@SASScope
@XmlType(name = "CarriageControlEnum")
@XmlEnum
public enum CarriageControlEnum {

    /**
     * Return to left margin and advance to next line.
     * 
     */
    @XmlEnumValue("Normal")
    NORMAL("Normal"),
    
    /**
     * Advance to top of the next page.
     * 
     */
    @XmlEnumValue("NewPage")
    NEW_PAGE("NewPage"),
    
    /**
     * Print on same line where prior carriage control left off.
     * 
     */
    @XmlEnumValue("OverPrint")
    OVER_PRINT("OverPrint"),
    
    /**
     * Skip one line after previous line has been written.
     * 
     */
    @XmlEnumValue("SkipLine")
    SKIP_LINE("SkipLine"),
    
    /**
     * Skip two lines after previous line has been written.
     * 
     */
    @XmlEnumValue("SkipTwoLines")
    SKIP_TWO_LINES("SkipTwoLines");
    private final String value;

    CarriageControlEnum(final String v) {
        value = v;
    }

    /**
     * Retrieves the value of this enumeration as a <code>String</code>.
     * 
     * @return String that containing the value of this enumeration
     */
    public String value() {
        return value;
    }

    /**
     * Returns the enumeration value.
     * 
     * @param v the String representation of the enumeration value
     * @return the <code>CarriageControlEnum</code> value 
     */
    public static CarriageControlEnum fromValue(final String v) {
        // The match is exact and case-sensitive, so "normal" does not match.
        for (CarriageControlEnum c : CarriageControlEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // An unknown value throws. A null value matches nothing and also throws.
        throw new IllegalArgumentException(v);
    }

}
