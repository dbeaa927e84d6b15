package com.ralnoro.svcs.content.relationship.dao;

/**
 * The types of relationships (mybatis/g11-Relationship*.xml). The relationship store reads none of
 * them yet; it is handed this mapper with the others.
 */
public interface RelationshipTypeMapper {
}
