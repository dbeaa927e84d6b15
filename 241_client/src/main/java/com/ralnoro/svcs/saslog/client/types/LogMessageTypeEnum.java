package com.ralnoro.svcs.saslog.client.types;

import com.ralnoro.codepolicy.SASScope;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Messages written by the SASLOG service can be tagged with a MessageType string representing the type of message to allow 
 * log client application presentation filtering. For example, log client applications can choose to display Solution application 
 * error messages only.
 *  
 */
@SASScope
@XmlType(name = "LogMessageTypeEnum")
@XmlEnum
public enum LogMessageTypeEnum {

    /**
     * Specifies a SAS log message type. Indicates the line is in the SAS Log response to statement processing.
     * 
     */
    @XmlEnumValue("sasLog")
    SAS_LOG("sasLog"),
    
    /**
     * Specifies a SAS error messages type. Indicates an error message occurred and would have been found in the log response 
     * to statement processing.
     * 
     */
    @XmlEnumValue("sasError")
    SAS_ERROR("sasError"),
    
    /**
     * Specifies a SAS warning message type. Indicates a warning message occurred and would have been found in the log response 
     * to statement processing.
     * 
     */
    @XmlEnumValue("sasWarn")
    SAS_WARN("sasWarn"),
    
    /**
     * Specifies the non-error message type issued from a solutions message.
     * 
     */
    @XmlEnumValue("appMsg")
    APP_MSG("appMsg"),
    
    /**
     * Specifies the error message type issued from a solutions message.
     * 
     */
    @XmlEnumValue("appError")
    APP_ERROR("appError");
    private final String value;

    LogMessageTypeEnum(final String value) {
        this.value = value;
    }

    /**
     * Retrieves the value of this enumeration as a <code>String</code>.
     * 
     * @return String containing the value of this enumeration
     */
    public String value() {
        return value;
    }

    /**
     * Returns the enumeration value.
     * 
     * @param value the String representation of the enumeration value
     * @return the <code>LogMessageTypeEnum</code> value
     */
    public static LogMessageTypeEnum fromValue(final String value) {
        // The match is exact and case-sensitive, so "SASERROR" or "sas_error" does not match.
        for (LogMessageTypeEnum logMessageTypeEnum : LogMessageTypeEnum.values()) {
            if (logMessageTypeEnum.value.equals(value)) {
                return logMessageTypeEnum;
            }
        }
        // Unknown or null input throws IllegalArgumentException with the rejected text as the
        // message.
        throw new IllegalArgumentException(value);
    }

}
