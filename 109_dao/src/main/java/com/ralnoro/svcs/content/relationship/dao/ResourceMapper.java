package com.ralnoro.svcs.content.relationship.dao;

import com.ralnoro.svcs.content.relationship.client.Resource;

/**
 * The resources of the relationship store (table SAS_REL_RESOURCE; mybatis/Relationship*.xml).
 */
public interface ResourceMapper {

    /** Inserts the resource's set fields and gives it its new resource id. */
    int insertSelective(Resource record);

    int deleteByPrimaryKey(Integer resourceId);

    /** Deletes every resource (the only example the store passes is null). */
    int deleteByExample(Object example);

    int updateByPrimaryKey(Resource record);

    /** Updates the resource's fields that are set (not null). */
    int updateByPrimaryKeySelective(Resource record);
}
