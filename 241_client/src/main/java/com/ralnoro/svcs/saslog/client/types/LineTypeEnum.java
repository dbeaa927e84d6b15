package com.ralnoro.svcs.saslog.client.types;

import com.ralnoro.codepolicy.SASScope;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Specifies one of the list of valid presentation line types.
 * Multiple presentation types can indicate the highest priority presentation mode for the line, or all of the presentation modes that 
 * apply to the log line.
 * The proper interpretation of multiple line types is application specific.
 */
@SASScope
@XmlType(name = "LineTypeEnum")
@XmlEnum
public enum LineTypeEnum {

    /**
     * Normal line type. Indicates the line is a normal line that is displayed whether the log is logging or not.
     * 
     */
    @XmlEnumValue("Normal")
    NORMAL("Normal"),
    
    /**
     * Highlighted line type. Indicates this line should be highlighted on display since it is one of the special kind 
     * of log lines. See the LineTypesType description for examples of special log line types.
     * 
     */
    @XmlEnumValue("Highlighte")
    HIGHLIGHTE("Highlighte"),
    
    /**
     * Source line type. Indicates a source line, information relevant to location identification. A special log line type.
     * 
     */
    @XmlEnumValue("Source")
    SOURCE("Source"),
    
    /**
     * Title line type. Indicates the line is in a title or banner. For example, used in client installation of SAS software. 
     * A special log line type.
     * 
     */
    @XmlEnumValue("Title")
    TITLE("Title"),
    
    /**
     * Byline line type. Indicates the line is in a byline for a document. Specifies the author, date, location, etc. for
     * the author of a log.
     * 
     */
    @XmlEnumValue("Byline")
    BYLINE("Byline"),
    
    /**
     * Footnote line type. Indicates the line is in a footnote or dateline for a document. For example, used in SASLOG listing. 
     * A special log line type.
     * 
     */
    @XmlEnumValue("Footnote")
    FOOTNOTE("Footnote"),
    
    /**
     * Error line type. Indicates the line is a programming or configuration error line, enhanced presentation can be specified 
     * on output display. A special log line type.
     * 
     */
    @XmlEnumValue("Error")
    ERROR("Error"),
    
    /**
     * Warning line type. Indicates the line is a warning line, enhanced presentation can be specified on output display. 
     * A special log line type.
     * 
     */
    @XmlEnumValue("Warning")
    WARNING("Warning"),
    
    /**
     * Note line type. Indicates the line is a note line, enhanced presentation can be specified on output display. 
     * A special log line type.
     * 
     */
    @XmlEnumValue("Note")
    NOTE("Note"),
    
    /**
     * Message line type. Indicates the line is a message from the SAS task, typically in response to a log client request. 
     * A special log line type.
     * 
     */
    @XmlEnumValue("Message")
    MESSAGE("Message");
    private final String value;

    LineTypeEnum(final String v) {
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
     * @return the <code>LineTypeEnum</code> value
     */
    public static LineTypeEnum fromValue(final String v) {
        // The match is exact and case-sensitive against the XML text, so only "Highlighte" maps to
        // HIGHLIGHTE.
        for (LineTypeEnum c : LineTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // An unknown or null value throws IllegalArgumentException, with the rejected text as the
        // message.
        throw new IllegalArgumentException(v);
    }

}
