package com.ralnoro.svcs.content.relationship.client.report;

import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Represents the state of a content object within a relationship report.
 *
 */

public class ResourceDescriptor extends ContentObjectDescriptor implements Serializable
{
    private static final long serialVersionUID = 1L;

    private List<RelationshipDescriptor> relationships;
    private Map<String, String> attributes;

    /**
     * Add a relationship instance to the given ResourceDescriptor
     * @param relationship
     */
    public void addRelationship(RelationshipDescriptor relationship)
    {
        // The list is created on the first add. Until then getRelationships returns an empty list.
        if (relationships == null) {
            relationships = new ArrayList<RelationshipDescriptor>();
        }
        // Duplicates, as defined by containsRelationship, are not added again.
        if (!containsRelationship(relationship)) {
            relationships.add(relationship);
        }
    }

    /**
     * Removes a relationship instance from the given ResourceDescriptor if it exists.
     * @param relationship
     */
    public void removeRelationship(RelationshipDescriptor relationship)
    {
        if (relationships != null) {
            // List.remove matches by equals. RelationshipDescriptor does not override it, so only
            // the same instance is removed.
            relationships.remove(relationship);
        }
    }
    
    /**
     * Returns true if the relationship descriptor exists.
     * @param relationship
     */
    public boolean containsRelationship(RelationshipDescriptor relationship)
    {
        if (relationships != null && relationship != null) {
            String relationshipType = relationship.getRelationshipType();
            ResourceDescriptor relatedResource = relationship.getRelatedResource();
            for (RelationshipDescriptor rel : relationships) {
                // Two relationships match only if they point to the very same related resource
                // instance and have types equal ignoring case. A relationship with a null type
                // never matches, so every such relationship is added, even repeatedly.
                if ((relatedResource == rel.getRelatedResource()) &&
                        (relationshipType != null) &&
                        (relationshipType.equalsIgnoreCase(rel.getRelationshipType()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the list of relationship descriptors that are associated with this
     * resource descriptor instance.
     * @return the list of relationship descritors associated to this resource 
     * descriptor.
     */
    public List<RelationshipDescriptor> getRelationships()
    {
        // Returns a copy, or an immutable empty list when nothing has been added.
        return (relationships == null) ? 
                Collections.<RelationshipDescriptor>emptyList() : new ArrayList<RelationshipDescriptor>(relationships);
    }

    /**
     * Get the resource attributes.
     */
    public Map<String, String> getAttributes()
    {
        // If there are not attributes defined then return an empty map. This
        // allows the callers of this method to treat the attributes like they
        // were never null.
        return (attributes == null) ? Collections.<String, String>emptyMap() : attributes;
    }

    /**
     * Set the resource attributes.
     * @param attributes
     */
    public void setAttributes(Map<String, String> attributes) {
        // The map is stored as given. getAttributes returns it directly, so changes by either side
        // are shared. When it is null, getAttributes returns an immutable empty map.
        this.attributes = attributes;
    }

    @Override
    public String toString()
    {
        ContentComponent comp = getContentObject();
        // Without a content object there is no name, so this falls back to the inherited toString.
        return (comp == null) ? super.toString() : comp.getName();
    }
}
