/*
 * Maps each language event kind to the exact string used for it in XML, so JAXB can bind the Type
 * of a language workspace event to a Java constant. Each constant's XmlEnumValue and the string
 * passed to its constructor are the same text. value() returns that text, and fromValue() turns it
 * back into a constant.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Enumeration for language event type
 */
@XmlType(name = "LanguageEventEnum")
@XmlEnum
public enum LanguageEventEnum {

    @XmlEnumValue("DatastepComplete")
    DATASTEP_COMPLETE("DatastepComplete"),
    @XmlEnumValue("DatastepStart")
    DATASTEP_START("DatastepStart"),
    @XmlEnumValue("GlobalstmtComplete")
    GLOBALSTMT_COMPLETE("GlobalstmtComplete"),
    @XmlEnumValue("GlobalstmtError")
    GLOBALSTMT_ERROR("GlobalstmtError"),
    @XmlEnumValue("ProcComplete")
    PROC_COMPLETE("ProcComplete"),
    @XmlEnumValue("ProcStart")
    PROC_START("ProcStart"),
    @XmlEnumValue("StepError")
    STEP_ERROR("StepError"),
    @XmlEnumValue("AbortListLines")
    ABORT_LIST_LINES("AbortListLines"),
    @XmlEnumValue("AbortLogLines")
    ABORT_LOG_LINES("AbortLogLines"),
    @XmlEnumValue("StepListLines")
    STEP_LIST_LINES("StepListLines"),
    @XmlEnumValue("StepLogLines")
    STEP_LOG_LINES("StepLogLines"),
    @XmlEnumValue("SubmitComplete")
    SUBMIT_COMPLETE("SubmitComplete"),
    @XmlEnumValue("RemoteDatastepComplete")
    REMOTE_DATASTEP_COMPLETE("RemoteDatastepComplete"),
    @XmlEnumValue("RemoteDatastepStart")
    REMOTE_DATASTEP_START("RemoteDatastepStart"),
    @XmlEnumValue("RemoteGlobalstmtComplete")
    REMOTE_GLOBALSTMT_COMPLETE("RemoteGlobalstmtComplete"),
    @XmlEnumValue("RemoteGlobalstmtError")
    REMOTE_GLOBALSTMT_ERROR("RemoteGlobalstmtError"),
    @XmlEnumValue("RemoteProcComplete")
    REMOTE_PROC_COMPLETE("RemoteProcComplete"),
    @XmlEnumValue("RemoteProcStart")
    REMOTE_PROC_START("RemoteProcStart"),
    @XmlEnumValue("RemoteStepError")
    REMOTE_STEP_ERROR("RemoteStepError");
    private final String value;

    LanguageEventEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and compares with equals, so matching is
     * case-sensitive: "procstart" matches nothing and throws IllegalArgumentException with the
     * input as its message. A null input also matches nothing, because equals on a non-null string
     * returns false for null.
     */
    public static LanguageEventEnum fromValue(String v) {
        for (LanguageEventEnum c: LanguageEventEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
