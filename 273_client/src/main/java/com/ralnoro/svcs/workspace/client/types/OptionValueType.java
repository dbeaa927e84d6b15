package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptionValueType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="OptionValueType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="DataTypeString"/>
 *     &lt;enumeration value="DataTypeBoolean"/>
 *     &lt;enumeration value="DataTypeInteger"/>
 *     &lt;enumeration value="DataTypeDouble"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "OptionValueType")
@XmlEnum
public enum OptionValueType {

	@XmlEnumValue("DataTypeString")
	DATA_TYPE_STRING("DataTypeString"),
	@XmlEnumValue("DataTypeBoolean")
	DATA_TYPE_BOOLEAN("DataTypeBoolean"),
	@XmlEnumValue("DataTypeInteger")
	DATA_TYPE_INTEGER("DataTypeInteger"),
	@XmlEnumValue("DataTypeDouble")
	DATA_TYPE_DOUBLE("DataTypeDouble");
	private final String value;

	OptionValueType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Lookup is exact and case-sensitive. "DataTypeDouble" gives DATA_TYPE_DOUBLE, while
	 * "DATA_TYPE_DOUBLE" or null throws IllegalArgumentException.
	 */
	public static OptionValueType fromValue(String v) {
		for (OptionValueType c : OptionValueType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
