/*
 * Binds the CWMRDB:SQLIndex.isNullable element, whose only content is an xmi.value attribute,
 * trimmed and whitespace-collapsed by the adapter.
 */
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
@XmlRootElement(name = "CWMRDB:SQLIndex.isNullable")
public class CWMRDBSQLIndexIsNullable {

	/**
	 * "Required" is declared only in the annotation. Nothing in this class checks it, so the field
	 * stays null until something sets it.
	 */
	@XmlAttribute(name = "xmi.value", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String xmiValue;

	/**
	 * 
	 * @return possible object is {@link String }
	 */
	public String getXmiValue() {
		return xmiValue;
	}

	public void setXmiValue(String value) {
		this.xmiValue = value;
	}
}
