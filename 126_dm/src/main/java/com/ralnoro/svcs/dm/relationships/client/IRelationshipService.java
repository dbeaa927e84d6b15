package com.ralnoro.svcs.dm.relationships.client;

import com.ralnoro.svcs.dm.relationships.client.model.RelationshipItem;

/**
 * Works on RelationshipItem arrays rather than the Resource model used by
 * IRelationshipObjectService.
 */
public interface IRelationshipService 
{
	  /**
	   * Get the relationship items. If only the items are provided the related ones are gathered
	   * @param items
	   * @param typeOfRelationship
	   * @param addRelated
	   * @return
	   */
	  public RelationshipItem[] getRelationshipItems(RelationshipItem[] items, String typeOfRelationship, boolean addRelated);
	  
	  /**
	   * All three arguments are search criteria. How a null argument is treated is left to the
	   * implementation.
	   */
	  public RelationshipItem[] searchRelationships(String name, String typeOfRelationship, String attribute);
	  
	  /**
	   * Both arguments are raw strings. Their format is defined by the implementation.
	   */
	  public void importRelationshipItems(String data, String params);
}
