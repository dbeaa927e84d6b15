package com.ralnoro.svcs.content.relationship.dao;

import com.ralnoro.svcs.content.relationship.client.Resource;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The queries of the relationship store by filters (mybatis/Relationship*.xml).
 */
public interface RelationshipReportingMapper {

    /**
     * The resources at the other end of the resource's relationships in the filter's direction (TO:
     * those it points to; FROM: those that point to it), of the filter's relationship types,
     * attributes and resources.
     */
    List<Resource> selectRelationshipsForObject(@Param("resource") Resource resource,
            @Param("filter") MyBatisRelationshipFilter filter);

    List<Resource> selectResourcesByFilter(MyBatisResourceFilter filter);
}
