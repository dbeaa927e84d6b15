/*
 * Binds the XML CmdPermBit enumeration to Java constants that each carry their XML string, because
 * the XML spellings differ from the constant names. value() and fromValue() convert between the
 * two forms.
 */
package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CmdPermBit.
 * 
 */
@XmlType(name = "CmdPermBit")
@XmlEnum
public enum CmdPermBit {

    @XmlEnumValue("execARCHSVC")
    EXEC_ARCHSVC("execARCHSVC"),
    @XmlEnumValue("execPROCSVC")
    EXEC_PROCSVC("execPROCSVC"),
    @XmlEnumValue("execARCHJOB")
    EXEC_ARCHJOB("execARCHJOB"),
    @XmlEnumValue("execPROFJOB")
    EXEC_PROFJOB("execPROFJOB"),
    @XmlEnumValue("postARCHSVC")
    POST_ARCHSVC("postARCHSVC"),
    @XmlEnumValue("postPROCSVC")
    POST_PROCSVC("postPROCSVC"),
    @XmlEnumValue("postARCHJOB")
    POST_ARCHJOB("postARCHJOB"),
    @XmlEnumValue("postPROFJOB")
    POST_PROFJOB("postPROFJOB"),
    @XmlEnumValue("delARCHSVC")
    DEL_ARCHSVC("delARCHSVC"),
    @XmlEnumValue("delPROCSVC")
    DEL_PROCSVC("delPROCSVC"),
    @XmlEnumValue("delARCHJOB")
    DEL_ARCHJOB("delARCHJOB"),
    @XmlEnumValue("delPROFJOB")
    DEL_PROFJOB("delPROFJOB"),
    @XmlEnumValue("listARCHSVC")
    LIST_ARCHSVC("listARCHSVC"),
    @XmlEnumValue("listPROCSVC")
    LIST_PROCSVC("listPROCSVC"),
    @XmlEnumValue("listARCHJOB")
    LIST_ARCHJOB("listARCHJOB"),
    @XmlEnumValue("listPROFJOB")
    LIST_PROFJOB("listPROFJOB");
    /**
     * XML spelling of this constant, set once by the constructor and compared by fromValue.
     */
    private final String value;

    CmdPermBit(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all sixteen constants for an exact text match, so "delPROCSVC" returns DEL_PROCSVC
     * while "DEL_PROCSVC" matches nothing.
     */
    public static CmdPermBit fromValue(String v) {
        for (CmdPermBit c: CmdPermBit.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for unknown or null input, with the rejected text as the message.
        throw new IllegalArgumentException(v);
    }

}
