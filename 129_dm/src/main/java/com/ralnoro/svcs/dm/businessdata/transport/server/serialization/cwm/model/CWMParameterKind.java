package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Holds only the xmi.value attribute; the element has no mapped child content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWM:Parameter.kind")
public class CWMParameterKind {

	/**
	 * Collapsing trims the ends and merges inner runs of whitespace, so " in   out " is stored as
	 * "in out". The setter still accepts null.
	 */
	@XmlAttribute(name = "xmi.value", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String xmiValue;

	/**
	 * Gets the value of the xmiValue property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXmiValue() {
		return xmiValue;
	}

	/**
	 * Sets the value of the xmiValue property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXmiValue(String value) {
		this.xmiValue = value;
	}

}
