/*
 * Adapts a Relationship for XML and JSON binding, holding a type, a direction, a target resource
 * and attributes. Setters copy incoming values into the wrapped Relationship, and
 * toRelationshipNode returns it. The resource and attribute wrappers are kept as well, so they can
 * be read back after binding.
 */
package com.ralnoro.svcs.web.data.relationships;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipDirection;
import com.ralnoro.svcs.content.relationship.client.Resource;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.util.List;

/**
 * Fixes the element order: relationshipType, then direction, then resource, then properties.
 */
@XmlType(name = "", propOrder = { "relationshipType", "direction", "resource", "relationshipAttributes" })
public class RelationshipData {

	// Holds the relationship values that getters read and setters write.
	protected Relationship rn;
	protected RelationshipAttributes relationshipAttributes;
	protected ResourceData resource;

	public RelationshipData() {
		rn = new Relationship();
	}
	
	// Both wrappers are built eagerly from the relationship's current resource and attributes.
	public RelationshipData(Relationship relationship) {
		rn = relationship;
		this.relationshipAttributes = new RelationshipAttributes(relationship.getAttributeMap());
		this.resource = new ResourceData(relationship.getResource());
	}
	
	@XmlElement(name="resource", required=true)
	public ResourceData getResource() {
		// Wraps rn's current resource on each call rather than returning the stored field, so a
		// change made on rn shows up here.
		return new ResourceData(rn.getResource());
	}
	
    @XmlElement
	public String getRelationshipType() {
		return rn.getRelationshipType();
	}
	
	@XmlElement
	public String getDirection() {
		// A null direction throws here.
		return rn.getDirection().toString();
	}

	// Used from code only; JSON input goes through the ResourceData overload below.
	@JsonIgnore
	public void setResource(Resource resource) {
		rn.setResource(resource);
		this.resource = new ResourceData(resource);
	}

	@JsonProperty("resource")
	public void setResource(ResourceData resourceData) {
		// Converts the data to a Resource for rn while keeping the given wrapper for reads.
		rn.setResource(resourceData.toResource());		
		this.resource = resourceData;
	}
	
	@JsonIgnore
	public void setDirection(RelationshipDirection direction) {
		rn.setDirection(direction);

	}

	@JsonProperty("direction")
	public void setDirection(String direction) {
		// Matches the text exactly against the toString of TO, FROM and BOTH; any other value
		// leaves the direction unchanged, and null throws.
		if (direction.equals(RelationshipDirection.TO.toString())) {
			rn.setDirection(RelationshipDirection.TO);
		} 
		else if (direction.equals(RelationshipDirection.FROM.toString())) {
			rn.setDirection(RelationshipDirection.FROM);
		}
		else if (direction.equals(RelationshipDirection.BOTH.toString())) {
			rn.setDirection(RelationshipDirection.BOTH);
		}
	
	}

	public void setRelationshipType(String relationshipType) {
		rn.setRelationshipType(relationshipType);
	}

	@XmlElement(name = "properties")
	public RelationshipAttributes getRelationshipAttributes() {
		return relationshipAttributes;
	}

	// Null is ignored. Otherwise each attribute name and value is copied into rn, so input with
	// two attributes makes two setAttribute calls.
	public void setRelationshipAttributes(RelationshipAttributes relationshipAttributes) {
		if (relationshipAttributes != null) {
			this.relationshipAttributes = relationshipAttributes;
	
			List<RelationshipAttributeData> attrL = relationshipAttributes.getAttributes();
			for (RelationshipAttributeData attrData : attrL) {
				rn.setAttribute(attrData.getName(), attrData.getValue());
			}
		}
	}
	
	// Returns the wrapped relationship itself, not a copy.
	public Relationship toRelationshipNode() {
		return rn;
	}


}
