/*
 * Declares the store operations behind the relationship and relationship type services: resources,
 * the relationships between them, and the registered relationship types. Resources are addressed
 * by a long object type plus a String id, and relationships travel grouped in RelationshipModel
 * values. Several query overloads narrow the relationships by relationship types, direction,
 * object types, depth or filters. RelationshipServiceImpl and RelationshipTypeServiceImpl forward
 * their calls here, mostly one to one.
 */
package com.ralnoro.svcs.content.relationship.dao;

import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.relationship.client.RelationshipDirection;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipFilter;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.RelationshipType;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.content.relationship.client.ResourceFilter;

import java.util.Date;
import java.util.List;

/**
 * The store of the relationship service: resources (objects known by object type and id), the
 * typed relationships from a resource to the resources it depends on, and the attributes of both.
 */
public interface RelationshipServiceDAO {

    /**
     * RelationshipServiceImpl.getResource passes its two arguments through in this order: the long
     * object type first, then the String id.
     */
    Resource getResource(long objectType, String id) throws RelationshipException;

    Resource createResource(String label, long objectType, String id) throws RelationshipException, ObjectExistsException;

    Resource createResource(Resource resource) throws RelationshipException, ObjectExistsException;

    void deleteResource(Resource resource) throws RelationshipException, ObjectNotFoundException;

    boolean updateDependentResources(Resource resource, String dependencyType, List<Resource> dependencies)
            throws RelationshipException;

    boolean addDependentResources(Resource resource, String dependencyType, List<Resource> dependencies)
            throws RelationshipException;

    /**
     * RelationshipServiceImpl.removeAllRelationships is backed by this method, so the
     * ObjectNotFoundException declared here reaches that service's callers unchanged.
     */
    void removeAllDependentResources(Resource resource) throws RelationshipException, ObjectNotFoundException;

    boolean removeDependentResources(Resource resource, String dependencyType, List<Resource> dependencies)
            throws RelationshipException;

    List<Resource> getDependentResources(Resource resource, String depType) throws RelationshipException;

    List<Resource> getDependentResources(Resource resource) throws RelationshipException;

    List<Resource> getUsedByResources(Resource resource) throws RelationshipException;

    List<Resource> getUsedByResourcesByDependencyType(Resource resource, String depType) throws RelationshipException;

    List<Resource> getDependentResourcesByObjectType(Resource resource, long objectType) throws RelationshipException;

    /**
     * Takes its object types as varargs; RelationshipServiceImpl.getResourcesByType hands its own
     * array over as is, so an empty array can arrive here.
     */
    List<Resource> getResourcesByType(long... objectTypes) throws RelationshipException;

    boolean removeAllResources() throws RelationshipException;

    boolean setAnalysisDate(Resource resource, Date analysisDate) throws RelationshipException;

    Resource updateResource(Resource resource) throws RelationshipException;

    RelationshipModel addRelationships(RelationshipModel relationshipModel) throws RelationshipException;

    /**
     * RelationshipServiceImpl.analyzeAndUpdateRelationships calls this once per analyzed model and
     * returns the models this method gives back. The returned model, not the one passed in, is
     * therefore what that service's callers see.
     */
    RelationshipModel replaceRelationships(RelationshipModel relationshipModel)
            throws RelationshipException, ObjectNotFoundException;

    void removeRelationships(Resource resource, String relationshipType, List<Resource> dependencies)
            throws RelationshipException, ObjectNotFoundException;

    String getAPIRelationshipsFormatInfo();

    List<RelationshipModel> getRelationships(List<Resource> resources) throws RelationshipException;

    RelationshipModel getRelationships(Resource resource) throws RelationshipException;

    RelationshipModel getRelationships(Resource resource, List<String> relationshipTypes, RelationshipDirection direction,
            List<Long> objectTypes) throws RelationshipException;

    /**
     * Depth is an Integer, unlike the int of the service method; RelationshipServiceImpl boxes its
     * maxDepth, so calls from it never pass null here. This overload returns a list of models,
     * where the one above returns a single model.
     */
    List<RelationshipModel> getRelationships(Resource resource, List<String> relationshipTypes,
            RelationshipDirection direction, List<Long> objectType, Integer depth) throws RelationshipException;

    List<RelationshipModel> getRelationships(List<Resource> resources, RelationshipFilter filter)
            throws RelationshipException;

    List<Resource> getResources(ResourceFilter filter) throws RelationshipException;

    List<RelationshipModel> getRelationships(ResourceFilter resourceFilter, RelationshipFilter relationshipFilter)
            throws RelationshipException;

    /**
     * RelationshipTypeServiceImpl answers each of its three queries by calling one of these three
     * methods with the same argument.
     */
    List<RelationshipType> getRelationshipTypes() throws RelationshipException;

    RelationshipType getRelationshipInfoByType(String type) throws RelationshipException;

    RelationshipType getRelationshipInfoByName(String name) throws RelationshipException;
}
