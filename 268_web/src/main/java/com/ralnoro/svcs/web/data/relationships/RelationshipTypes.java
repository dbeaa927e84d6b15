/*
 * Serializes a list of relationship types, each wrapped in RelationshipTypeData and emitted as a
 * "relationshipType" element.
 */
package com.ralnoro.svcs.web.data.relationships;

import com.ralnoro.svcs.content.relationship.client.RelationshipType;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
public class RelationshipTypes {
	
	List<RelationshipTypeData> types = new ArrayList<RelationshipTypeData>();
	
	public RelationshipTypes() {
	}
	
	/**
	 * Wraps the types in input order; a null list throws.
	 */
	public RelationshipTypes(List<RelationshipType> types) {
		for (RelationshipType type : types) {
			this.types.add(new RelationshipTypeData(type));
		}
	}
	
	@XmlElement(name="relationshipType")
	public List<RelationshipTypeData> getRelationshipTypes() {
		return types;
	}
}
