package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Java-Klasse für das Element CWM:TypeMapping.isLossy (anonymous complex type)
 * mit dem Pflichtattribut xmi.value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWM:TypeMapping.isLossy")
public class CWMTypeMappingIsLossy {
	/**
	 * The attribute is marked required, yet this class accepts null as is. The text is collapsed
	 * rather than parsed, so "  true " arrives as "true" and other spellings are kept unchanged.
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
