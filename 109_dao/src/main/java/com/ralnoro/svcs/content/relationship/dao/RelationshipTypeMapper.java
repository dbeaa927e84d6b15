/*
 * Declares the MyBatis queries for relationship types: all of them, or one looked up by its type
 * string or by its name.
 */
package com.ralnoro.svcs.content.relationship.dao;

import com.ralnoro.svcs.content.relationship.client.RelationshipType;

import java.util.List;

/**
 * The types of relationships (mybatis/RelationshipType.xml), table SAS_REL_RELATIONSHIP_TYPE.
 */
public interface RelationshipTypeMapper {

    List<RelationshipType> selectAll();

    RelationshipType selectByType(String relationshipType);

    RelationshipType selectByName(String name);
}
