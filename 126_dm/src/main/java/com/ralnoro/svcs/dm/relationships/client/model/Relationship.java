package com.ralnoro.svcs.dm.relationships.client.model;

/**
 * This class holds all the data related to a relationship
 *
 */
public class Relationship {
	
	/**
	 * DIRECTION_BOTH equals DIRECTION_FROM_ITEM | DIRECTION_TO_ITEM (1 | 2 = 3).
	 */
	public final static int  DIRECTION_FROM_ITEM	= 1;
	public final static int  DIRECTION_TO_ITEM 		= 2;
	public final static int  DIRECTION_BOTH 		= 3;
	
	public String			id;
	
	public RelationshipItem item;
	
	public String			typeOfRelationship; // the type of the relationship
	
	public int				direction; // the direction of the relationship

}
