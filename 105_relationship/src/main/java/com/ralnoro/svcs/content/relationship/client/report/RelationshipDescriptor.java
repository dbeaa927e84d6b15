/*
 * Holds one edge of a relationship report: the resource it starts from, the related resource it
 * points to, a direction, a type string and an attribute map, each filled through setters after
 * the no-argument constructor. ResourceDescriptor.addRelationship skips an edge whose related
 * resource is the same instance and whose type matches ignoring case.
 */
package com.ralnoro.svcs.content.relationship.client.report;

import com.ralnoro.svcs.content.relationship.client.RelationshipDirection;

import java.io.Serializable;
import java.util.Map;

/**
 * Represents a relationship between two content objects.
 * <p>
 * The relationship includes the direction of the relationship logic and any attributes
 * that might exist on the relationship.
 *
 */
public class RelationshipDescriptor implements Serializable
{
    private static final long serialVersionUID = 1L;

    private ResourceDescriptor resource;
    private ResourceDescriptor relatedResource;
    private RelationshipDirection direction;
    private String relationshipType;
    /**
     * Stored as passed with no default, so the getter returns null until set, unlike
     * ResourceDescriptor.getAttributes.
     */
    private Map<String, String> attributes;

    public RelationshipDescriptor()
    {
    }

    public ResourceDescriptor getResource() {
        return resource;
    }

    public void setResource(ResourceDescriptor resource) {
        this.resource = resource;
    }

    public ResourceDescriptor getRelatedResource() {
        return relatedResource;
    }

    public void setRelatedResource(ResourceDescriptor relatedResource) {
        this.relatedResource = relatedResource;
    }


    public RelationshipDirection getDirection() {
        return direction;
    }

    public void setDirection(RelationshipDirection direction) {
        this.direction = direction;
    }

    public String getRelationshipType() {
        return relationshipType;
    }

    public void setRelationshipType(String type) {
        this.relationshipType = type;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    @Override
    public String toString () {
        // Needs relatedResource set first; a related resource named "orders" with type "reads"
        // gives "orders(reads)", and a null type gives "orders(unknown)".
        String label = relatedResource.toString();
        return label + (relationshipType == null ? "(unknown)" : "(" + relationshipType + ")");
    }

}
