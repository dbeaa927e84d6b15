package com.ralnoro.svcs.content.relationship.client;

import java.util.List;

/**
 * Defines a relationship to resource relationships
 * 
 *  
 */
public interface RelationshipTypeService
{
   /**
    * Gets the list of relationshipTypes
    * 
    * @return list of relationshipType
    * @throws RelationshipException if internal relationship API behavior fails
    */
   List<RelationshipType> getRelationshipTypes() throws RelationshipException;

   /**
    * Retrieves a single relationshipType that was already defined in the system
    * @param type type of the relationship
    * @return a single relationshipType
    */
   RelationshipType getRelationshipInfoByType(String type) throws RelationshipException;
   
   /**
    * Retrieves a single relationshipType that was already defined in the system
    * @param name name of the relationship
    * @return a single relationshipType
    */
   RelationshipType getRelationshipInfoByName(String name) throws RelationshipException;
}
