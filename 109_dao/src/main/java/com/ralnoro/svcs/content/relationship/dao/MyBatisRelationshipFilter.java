package com.ralnoro.svcs.content.relationship.dao;

import com.ralnoro.svcs.content.relationship.client.RelationshipAttribute;
import com.ralnoro.svcs.content.relationship.client.RelationshipDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * The conditions on the relationships of a resource in a filtered query
 * (mybatis/Relationship*.xml): their direction, their types, attributes they have, and the
 * conditions on the resources at their other end.
 */
public class MyBatisRelationshipFilter {

    private RelationshipDirection direction;

    private List<String> relationshipTypes;

    private MyBatisResourceFilter resourceFilter;

    private List<RelationshipAttribute> attributes = new ArrayList<RelationshipAttribute>();

    public RelationshipDirection getDirection() {
        return direction;
    }

    public void setDirection(RelationshipDirection direction) {
        this.direction = direction;
    }

    public List<String> getRelationshipTypes() {
        return relationshipTypes;
    }

    public void setRelationshipTypes(List<String> relationshipTypes) {
        this.relationshipTypes = relationshipTypes;
    }

    public MyBatisResourceFilter getResourceFilter() {
        return resourceFilter;
    }

    public void setResourceFilter(MyBatisResourceFilter resourceFilter) {
        this.resourceFilter = resourceFilter;
    }

    public List<RelationshipAttribute> getAttributes() {
        return attributes;
    }

    public void addAttribute(RelationshipAttribute attribute) {
        attributes.add(attribute);
    }
}
