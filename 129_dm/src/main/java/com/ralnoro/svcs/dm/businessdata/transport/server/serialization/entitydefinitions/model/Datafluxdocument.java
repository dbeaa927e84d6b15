package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Document root. propOrder fixes the write order prop, entity, attribute_group; every element
 * field must be listed there or the JAXB context fails to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "prop", "entity", "attributeGroup" })
@XmlRootElement(name = "datafluxdocument")
public class Datafluxdocument {

	@XmlElement(required = true)
	protected Prop prop;
	// Optional, like attributeGroup: a null value is left out on marshal, and an absent element
	// unmarshals to null.
	protected Entity entity;
	// The explicit name maps the underscored XML tag to the camel-case field.
	@XmlElement(name = "attribute_group")
	protected AttributeGroup attributeGroup;

	/**
	 * Gets the value of the prop property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Prop }
	 *     
	 */
	public Prop getProp() {
		return prop;
	}

	/**
	 * Sets the value of the prop property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Prop }
	 *     
	 */
	public void setProp(Prop value) {
		this.prop = value;
	}

	/**
	 * Gets the value of the entity property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Entity }
	 *     
	 */
	public Entity getEntity() {
		return entity;
	}

	/**
	 * Sets the value of the entity property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Entity }
	 *     
	 */
	public void setEntity(Entity value) {
		this.entity = value;
	}

	/**
	 * Gets the value of the attributeGroup property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link AttributeGroup }
	 *     
	 */
	public AttributeGroup getAttributeGroup() {
		return attributeGroup;
	}

	/**
	 * Sets the value of the attributeGroup property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link AttributeGroup }
	 *     
	 */
	public void setAttributeGroup(AttributeGroup value) {
		this.attributeGroup = value;
	}

}
