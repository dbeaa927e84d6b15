package com.ralnoro.svcs.content.relationship.dao;

import com.ralnoro.svcs.content.relationship.client.RelationshipAttribute;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.RelationshipT;
import com.ralnoro.svcs.content.relationship.client.Resource;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The queries of the relationship store across its tables (mybatis/Relationship*.xml). The
 * "dependent" resources of a resource are those its relationships point to; the resources it is
 * "used by" are those whose relationships point to it. A relationship type or a list of them and
 * the resource ids come from the RelationshipT example.
 */
public interface RelationshipCustomMapper {

    Resource selectByPrimaryKey(Integer resourceId);

    /** The resources with the object type and id (with their attributes). */
    List<Resource> selectByIdentityAndType(@Param("objectType") long objectType, @Param("id") String id);

    List<Resource> selectByType(long objectType);

    int deleteAllAttributes(Resource resource);

    int deleteAllRelationshipAttributes(RelationshipT relationship);

    List<RelationshipAttribute> selectRelationshipAttributes(Integer relationshipId);

    List<Resource> selectDependent(RelationshipT example);

    List<Resource> selectDependentByType(RelationshipT example);

    List<Resource> selectDependentByObjectType(@Param("resource") Resource resource, @Param("objectType") long objectType);

    List<Resource> selectDependentByObjectTypes(@Param("relationship") RelationshipT relationship,
            @Param("objectTypes") List<Long> objectTypes);

    List<Resource> selectUsedBy(RelationshipT example);

    List<Resource> selectUsedByByType(RelationshipT example);

    List<Resource> selectUsedByByObjectType(@Param("resource") Resource resource, @Param("objectType") long objectType);

    List<Resource> selectUsedByByObjectTypes(@Param("relationship") RelationshipT relationship,
            @Param("objectTypes") List<Long> objectTypes);

    /**
     * The models of the resources: each resource with the relationships it has (TO) and those that
     * point to it (FROM), with the resources at their other ends and their attributes, in one query
     * (a WITH clause).
     */
    List<RelationshipModel> selectRelationshipsWithIncludes(List<Integer> resourceIds);
}
