/*
 * Holds a relationship's attributes as a list of RelationshipAttributeData. Each attribute is
 * emitted as a "property" element.
 */
package com.ralnoro.svcs.web.data.relationships;

import com.ralnoro.svcs.content.relationship.client.RelationshipAttribute;

import javax.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

public class RelationshipAttributes {

	List<RelationshipAttributeData> relationshipAttributes;

	public RelationshipAttributes() {
	}

	public RelationshipAttributes(List<RelationshipAttribute> attributes) {
		// The field has no initializer, so this branch always runs inside the constructor.
		if (relationshipAttributes == null) {
			relationshipAttributes = new ArrayList<RelationshipAttributeData>();
		}
		// A null attribute list throws here.
		for (RelationshipAttribute attribute : attributes) {
			relationshipAttributes.add(new RelationshipAttributeData(attribute));
		}
	}

	/**
	 * There is no setter, so anything filling this list must go through this getter; creating the
	 * list on demand means it never returns null.
	 */
	@XmlElement(name = "property")
	public List<RelationshipAttributeData> getAttributes() {
		if (relationshipAttributes == null) {
			relationshipAttributes = new ArrayList<RelationshipAttributeData>();
		}
		return relationshipAttributes;
	}
}
