/*
 * JAXB binding of the fields element, whose repeated field children are read into and written from
 * one list.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "field" })
@XmlRootElement(name = "fields")
public class Fields {

	// Each field child element in document order; it stays null until the getter or unmarshalling
	// creates it.
	protected List<Field> field;

	// Lazily creates the list and returns the live list, so new fields are added through it.
	public List<Field> getField() {
		if (field == null) {
			field = new ArrayList<Field>();
		}
		return this.field;
	}

}
