package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptionErrorCodeType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="OptionErrorCodeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="Warning"/>
 *     &lt;enumeration value="ErrorUnknown"/>
 *     &lt;enumeration value="InvalidName"/>
 *     &lt;enumeration value="InvalidValue"/>
 *     &lt;enumeration value="NotSettable"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */

@XmlType(name = "OptionErrorCodeType")
@XmlEnum
public enum OptionErrorCodeType {

	@XmlEnumValue("Warning")
	WARNING("Warning"),
	@XmlEnumValue("ErrorUnknown")
	ERROR_UNKNOWN("ErrorUnknown"),
	@XmlEnumValue("InvalidName")
	INVALID_NAME("InvalidName"),
	@XmlEnumValue("InvalidValue")
	INVALID_VALUE("InvalidValue"),
	@XmlEnumValue("NotSettable")
	NOT_SETTABLE("NotSettable");
	private final String value;

	OptionErrorCodeType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Matching is exact and case-sensitive against the XML token, not the constant name.
	 * "InvalidName" maps to INVALID_NAME, but "INVALID_NAME", "invalidname" or null throws
	 * IllegalArgumentException.
	 */
	public static OptionErrorCodeType fromValue(String v) {
		for (OptionErrorCodeType c : OptionErrorCodeType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
