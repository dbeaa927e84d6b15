/*
 * Declares MyBatis insert, delete, select and update statements on resource attributes; each call
 * except insert is selected by a ResourceAttributeExample whose criteria become the where clause.
 */
package com.ralnoro.svcs.content.relationship.dao;

import com.ralnoro.svcs.content.relationship.client.ResourceAttribute;
import com.ralnoro.svcs.content.relationship.dao.model.ResourceAttributeExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The named values of resources (table SAS_REL_RESOURCE_ATTRIBUTE; mybatis/Relationship*.xml).
 */
public interface ResourceAttributeMapper {

    int insert(ResourceAttribute record);

    /** A null example deletes every attribute. */
    int deleteByExample(ResourceAttributeExample example);

    List<ResourceAttribute> selectByExample(ResourceAttributeExample example);

    /**
     * The record and the example go in as named parameters, so the mapper XML must refer to them
     * as record and example.
     */
    int updateByExample(@Param("record") ResourceAttribute record, @Param("example") ResourceAttributeExample example);
}
