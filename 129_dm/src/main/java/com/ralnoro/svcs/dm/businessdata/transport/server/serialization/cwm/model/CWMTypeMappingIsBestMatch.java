package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Java-Klasse für das Element CWM:TypeMapping.isBestMatch (anonymous complex type)
 * mit dem Pflichtattribut xmi.value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWM:TypeMapping.isBestMatch")
public class CWMTypeMappingIsBestMatch {
	/**
	 * The attribute is declared required, but nothing in this class rejects null. The value is
	 * whitespace-collapsed text, not a parsed boolean, so " false " reads as "false".
	 */
	@XmlAttribute(name = "xmi.value", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String xmiValue;

	/**
	 * Ruft den Wert der xmiValue-Eigenschaft ab.
	 *
	 * @return possible object is
	 * {@link String }
	 */
	public String getXmiValue() {
		return xmiValue;
	}

	/**
	 * Legt den Wert der xmiValue-Eigenschaft fest.
	 *
	 * @param value allowed object is
	 * {@link String }
	 */
	public void setXmiValue(final String value) {
		xmiValue = value;
	}
}
