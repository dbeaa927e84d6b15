/*
 * JAXB binding of a prop element, which pairs a required name attribute with one required value
 * child element.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "value" })
@XmlRootElement(name = "prop")
public class Prop {

	// The required flag is written into a generated schema; when unmarshalling, JAXB does not by
	// default reject a missing element, so this can still be null.
	@XmlElement(required = true)
	protected Value value;
	@XmlAttribute(required = true)
	protected String name;

	public Value getValue() {
		return value;
	}

	public void setValue(Value value) {
		this.value = value;
	}

	public String getName() {
		return name;
	}

	// Despite its parameter name, this sets the name attribute and not the value element.
	public void setName(String value) {
		this.name = value;
	}

}
