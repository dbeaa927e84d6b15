package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * XMI representation of CWMDM Transformation ReversePivotAttributeAssignment
 * attributeSelectionFunction.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWMDM:ReversePivotAttributeAssignment.attributeSelectionFunction")
public class CWMDMReversePivotAttributeAssignmentAttributeSelectionFunction {

	/**
	 * required = true only marks the attribute as required in a generated schema. Unmarshalling
	 * without schema validation leaves xmiValue null when the attribute is missing. Surrounding
	 * whitespace is trimmed and inner runs collapsed, so " a  b " becomes "a b".
	 */
	@XmlAttribute(name = "xmi.value", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String xmiValue;

	/**
	 * Gets the value of the xmiValue property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getXmiValue() {
		return xmiValue;
	}

	/**
	 * Sets the value of the xmiValue property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setXmiValue(String value) {
		this.xmiValue = value;
	}

}
