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
@XmlRootElement(name = "CWMOLAP:CubeRegion.isFullyRealized")
public class CWMOLAPCubeRegionIsFullyRealized
{
	/**
	 * The required flag only marks the attribute as required in a generated schema. Without schema
	 * validation on the unmarshaller, a missing xmi.value leaves this field null. After whitespace
	 * collapsing, the value stays a string.
	 */
	@XmlAttribute(name = "xmi.value", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String xmiValue;
	/**
	 * Gets the value of the xmiValue property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getXmiValue() {
		return xmiValue;
	}
	/**
	 * Sets the value of the xmiValue property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setXmiValue(String value) {
		this.xmiValue = value;
	}
}
