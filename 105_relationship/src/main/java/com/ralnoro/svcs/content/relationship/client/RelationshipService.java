package com.ralnoro.svcs.content.relationship.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.util.List;

/**
 * A service which allows relationships to be associated with one {@link Resource resource} to another.
 * 
 *  
 */
public interface RelationshipService 
{
   /**
    * Retrieve a resource (node) in the relationship graph based on the object type and id.
    *  
    * @param objectType object type of the node
    * @param id id of node
    * @return node for the provided resource key
    * @throws RelationshipException if internal relationship API behavior fails
    */
   Resource getResource(long objectType, String id) throws RelationshipException;
   
   /**
    * Create a {@link Resource} based upon the given label and resource id.
    * 
    * @param label label of resource (node)
    * @param objectType object type type of resource (node)
    * @param id id of resource (node)
    * @return resource (node) associated
    * @throws RelationshipException if internal relationship API behavior fails
    * @throws ObjectExistsException if the underlying resource already exists
    */
   Resource createResource(String label, long objectType, String id) throws 
         RelationshipException, ObjectExistsException;
   
   /**
    * Create a {@link Resource} based upon the given label and resource id.
    * 
    * @param resource resource to associate
    * @return persisted resource (node)
    * @throws RelationshipException if internal relationship API behavior fails
    * @throws ObjectExistsException if the underlying resource already exists
    */
   Resource createResource(Resource resource) throws RelationshipException, ObjectExistsException;
   
   /**
    * Remove an existing resource from the database
    * @param resource resource to remove
    * @throws RelationshipException if internal relationship API behavior fails
    * @throws ObjectNotFoundException if an underlying object in the resource hierarchy does not exist
    */
   void deleteResource(Resource resource) throws RelationshipException, ObjectNotFoundException;
   
   /**
    * Update an existing resource with new information
    * 
    * @param resource resource to update
    * @return updated resource
    * @throws RelationshipException if internal relationship API behavior fails
    */
   Resource updateResource(Resource resource) throws RelationshipException;
   
   /**
    * Retrieves a list of resources based on the type.
    * @param objectType object type of the resource
    * @return ArrayList of Resource objects
    * @throws RelationshipException if internal relationship API behavior fails
    */
   List<Resource> getResourcesByType(long... objectType) throws RelationshipException;
   
   /**
    * Add extra relationships to the existing relationship model by appending
    * information to the current model. If any relationship that already
    * exists and is modified in this model, the existing resource is updated
    * with the modified information.
    * 
    * @param relationshipModel relationship model with all relationship information
    * @return relationshipModel updated relationship model
    * @throws RelationshipException    if the admin path or object Information varies
    */
   RelationshipModel addRelationships(RelationshipModel relationshipModel) throws RelationshipException;

   /**
    * Replace the existing relationship model by replacing all existing relationships
    * in the model with this information. If any relationship that already
    * exists and is modified in this model, the existing resource is updated
    * with the modified information.
    * 
    * @param relationshipModel relationship model with all relationship information
    * @return relationshipModel updated relationship model
    * @throws RelationshipException    if the admin path,object Information or extra
    *            relationship information. DO NOT USE IT.
    * @throws ObjectNotFoundException
    *            if an underlying object in the resource hierarchy does not exist
    */
   RelationshipModel replaceRelationships(RelationshipModel relationshipModel) throws RelationshipException, ObjectNotFoundException;
   
   /**
    * Remove the specified {@link Relationship relationship} and its 
    * {@link Resource resource} from the database.
    * 
    * @param resource resource for which the relationship will be removed
    * @param relationshipType type of node to remove
    * @param resources resources to remove from the relationship
    * @throws RelationshipException  if the admin path or object Information does not varies
    * @throws ObjectNotFoundException
    *            if an underlying object in the resource hierarchy does not exist
    */
   void removeRelationships(Resource resource,String relationshipType,List<Resource> resources) throws RelationshipException, ObjectNotFoundException;

      
   /**
    * Retrieve the relationship model based on the resource key.
    * @param resource resource to retrieve the relationship assocations for
    * @return relationshipModel relationship model with all relationship information
    * @throws RelationshipException  if the admin path or object Information does not varies
    */
   RelationshipModel getRelationships(Resource resource) throws RelationshipException;
   
   /**
    * Retrieve the relationship model based on the resource and relationship direction and relationship type.
    * @param resource resource to retrieve the relationship associations for
    * @param relationshipTypes types to filter
    * @param direction direction of the relationship that is being added
    * @param objectTypes types of the objects to filter
    * @return relationshipModel relationship model
    * @throws RelationshipException if the admin path or object Information does not varies
    */
   RelationshipModel getRelationships(Resource resource, List<String> relationshipTypes, RelationshipDirection direction, List<Long> objectTypes) throws RelationshipException;
   
   /**
    * Remove all the relationships from the database for the provided resource.
    * @param resource resource to remove the relationship
    * @throws RelationshipException if the admin path or object Information varies
    * @throws ObjectNotFoundException if an underlying object in the resource hierarchy does not exist
    */
   void removeAllRelationships(Resource resource) throws RelationshipException, ObjectNotFoundException;
   
   /**
    * Retrieves the linked relationship models based on the resource and
    * depth.
    * 
    * @param resource resource to start search
    * @param relationshipTypes types of the relationship that is being filtered
    * @param direction direction of the relationship that is being filtered
    * @param depth depth to search for linked resources
    * @param objectTypes of the resources which is being filtered
    * @return ArrayList of RelationshipModel
    * @throws RelationshipException if the admin path or object Information varies.
    */
   List<RelationshipModel> getRelationships(Resource resource, List<String> relationshipTypes, 
         RelationshipDirection direction, List<Long> objectTypes, int depth) throws RelationshipException;
   
   /**
    * Analyze the given {@link ObjectIdentity object} and update relationships based on the supporting
    * {@link RelationshipAnalyzer analyzers} registered.
    * 
    * @param resource identity to analyze
    * @return model of relationships created for each of the registered analyzers
    * @throws RelationshipException
    * @throws ObjectNotFoundException if the underlying resource does not exist
    */
   List<RelationshipModel> analyzeAndUpdateRelationships(ObjectIdentity resource) 
         throws RelationshipException, ObjectNotFoundException;
   
   /**
    * Analyze the given {@link ObjectIdentity object} and return list of relationship models based on the supporting
    * {@link RelationshipAnalyzer analyzers} registered.
    * 
    * @param resource identity to analyze
    * @return model of relationships created for each of the registered analyzers
    * @throws RelationshipException
    * @throws ObjectNotFoundException if the underlying resource does not exist
    */
   List<RelationshipModel> analyzeRelationships(ObjectIdentity resource) 
         throws RelationshipException, ObjectNotFoundException;
}
