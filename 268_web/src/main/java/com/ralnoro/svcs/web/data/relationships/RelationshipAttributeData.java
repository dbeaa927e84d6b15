/*
 * Adapts a relationship attribute for binding, with the name emitted as an XML attribute. Setters
 * write straight into the wrapped RelationshipAttribute, which toRelationshipAttribute hands back.
 */
package com.ralnoro.svcs.web.data.relationships;

import com.ralnoro.svcs.content.relationship.client.RelationshipAttribute;

import javax.xml.bind.annotation.XmlAttribute;

public class RelationshipAttributeData {
	RelationshipAttribute relationshipAttribute;
	
	/**
	 * Creates an empty attribute so the setters work when an unmarshaller builds the object.
	 */
	public RelationshipAttributeData() {
		relationshipAttribute = new RelationshipAttribute();
	}
	
	public RelationshipAttributeData(RelationshipAttribute attribute) {
		this.relationshipAttribute = attribute; 
	}
	
	@XmlAttribute
	public String getName() {
		return relationshipAttribute.getName();
	}
	
	public String getValue() {
		return relationshipAttribute.getValue();
	}
	
	public void setName(String name) {
		this.relationshipAttribute.setName(name);
	}

	public void setValue(String value) {
		this.relationshipAttribute.setValue(value);
	}
	
	/**
	 * Returns the same wrapped instance, so values set here stay shared with the caller.
	 */
	public RelationshipAttribute toRelationshipAttribute() {
		return relationshipAttribute;
	}

	
}
