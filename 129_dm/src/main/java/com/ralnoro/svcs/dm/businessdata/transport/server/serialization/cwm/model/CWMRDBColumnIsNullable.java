/*
 * Binds the CWMRDB:Column.isNullable child element, whose only content is the xmi.value attribute
 * holding the nullability as text; parsed instances land in CWMRDBColumn's mixed child-element
 * list.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

//=========================================================================
//Java class for annonymous complex type
//=========================================================================

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CWMRDB:Column.isNullable")
public class CWMRDBColumnIsNullable {
	/**
	 * The collapsing adapter trims and squeezes whitespace on reading, so " true " becomes "true".
	 * No boolean conversion happens.
	 */
	@XmlAttribute(name = "xmi.value", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String xmiValue;

	public String getXmiValue() {
		return xmiValue;
	}

	public void setXmiValue(String value) {
		this.xmiValue = value;
	}
}
