package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>The enumerated value contained by svt:SASDateTimeType.</p>
 * 
 * <p>Java class for SASDateTimeType.
 * 
 */
@XmlType(name = "SASDateTimeType")
@XmlEnum
public enum SASDateTimeType {

    /**
     * A SAS DATE.  This format is expressed using the following pattern:
     * 
     * YYYY-MM-DD
     * 
     * where
     * 
     *     YYYY is the four-digit calendar year
     *     MM is the two-digit calendar month within the year
     *     DD is the two-digit calendar day within the month
     * 
     * For example, January 1, 2000 might be represented as, 2000-01-01.
     * 
     */
    @XmlEnumValue("DTTypeDate")
    DT_TYPE_DATE("DTTypeDate"),

    /**
     * A SAS TIME.  This format is expressed as
     * 
     * HH:MM:SS.ssssss
     * 
     * where
     * 
     *     HH is the two-digit hour (on a 24-hour clock) in the day
     *     MM is the two-digit minute within the hour
     *     SS is the two-digit second within the minute
     *     ssssss the six-digit fraction of a second (if the time contains
     *              non-zero fraction of a second)
     * 
     * For example, the time 4:50 AM might be represented as 04:50:00.
     * 
     */
    @XmlEnumValue("DTTypeTime")
    DT_TYPE_TIME("DTTypeTime"),

    /**
     * A SAS DATETIME.  This format is expressed using the following pattern:
     * 
     * YYYY-MM-DDTHH:MM:SS.ssssss
     * 
     * where
     * 
     *    YYYY is the four-digit calendar year
     *    MM is the two-digit calendar month within the year
     *    DD is the two-digit calendar day within the month
     *    T separates the date from the time
     *    HH is the two-digit hour in the day
     *    MM is the two-digit minute within the hour
     *    SS is the two-digit second within the minute
     *    ssssss is the six-digit fraction of a second (if the time contains
     *          non-zero fraction of a second)
     * 
     * For example, the datetime January 1, 2000 at 4:50 AM might be represented as, 2000-01-01T04:50:00.
     * 
     */
    @XmlEnumValue("DTTypeDateTime")
    DT_TYPE_DATE_TIME("DTTypeDateTime");
    private final String value;

    SASDateTimeType(String v) {value = v;}
    public String value() {return value;}
    /**
     * Maps wire text back to a constant by exact, case-sensitive comparison. For example,
     * "DTTypeDate" gives DT_TYPE_DATE, while "dttypedate" throws.
     */
    public static SASDateTimeType fromValue(String v) {
        for (SASDateTimeType c: SASDateTimeType.values())  {if (c.value.equals(v)) return c;}
        // Unknown text and null both end here, and the exception message is the rejected input.
        throw new IllegalArgumentException(v);
    }
}
