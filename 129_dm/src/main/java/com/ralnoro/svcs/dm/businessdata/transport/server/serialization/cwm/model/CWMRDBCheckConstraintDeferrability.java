package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWMRDB:CheckConstraint.deferrability")
public class CWMRDBCheckConstraintDeferrability {

	/**
	 * The required flag only marks this attribute as mandatory in a generated schema. Plain
	 * unmarshalling does not enforce it, so xmiValue is null when the attribute is missing.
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
