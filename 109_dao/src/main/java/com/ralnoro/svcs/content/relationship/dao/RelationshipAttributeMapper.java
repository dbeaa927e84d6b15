package com.ralnoro.svcs.content.relationship.dao;

import com.ralnoro.svcs.content.relationship.client.RelationshipAttribute;
import com.ralnoro.svcs.content.relationship.dao.model.RelationshipAttributeExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The named values of relationships (table SAS_REL_RELATIONSHIP_ATTRIBUTE; mybatis/Relationship*.xml).
 */
public interface RelationshipAttributeMapper {

    int insert(RelationshipAttribute record);

    /** A null example deletes every attribute. */
    int deleteByExample(RelationshipAttributeExample example);

    List<RelationshipAttribute> selectByExample(RelationshipAttributeExample example);

    /** Updates the attribute's fields that are set (not null) in the rows of the example. */
    int updateByExampleSelective(@Param("record") RelationshipAttribute record,
            @Param("example") RelationshipAttributeExample example);
}
