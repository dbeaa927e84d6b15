package com.ralnoro.svcs.content.relationship.dao;

import com.ralnoro.svcs.content.relationship.client.RelationshipT;
import com.ralnoro.svcs.content.relationship.dao.model.RelationshipExample;

import java.util.List;

/**
 * The relationships between resources (table SAS_REL_RELATIONSHIP; mybatis/Relationship*.xml).
 */
public interface RelationshipMapper {

    /** Inserts the relationship and gives it its new relationship id. */
    int insert(RelationshipT record);

    /** A null example deletes every relationship. */
    int deleteByExample(RelationshipExample example);

    List<RelationshipT> selectByExample(RelationshipExample example);
}
