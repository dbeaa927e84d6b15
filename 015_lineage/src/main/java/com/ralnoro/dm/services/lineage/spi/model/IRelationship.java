package com.ralnoro.dm.services.lineage.spi.model;

/**
 * A link from one relationship item to a related item, with its type and direction.
 */
public interface IRelationship {

	String getId();
	void setId(String value);

	String getName();
	void setName(String value);

	IRelationshipItem getItem();
	void setItem(IRelationshipItem item);

	String getTypeOfRelationship();
	void setTypeOfRelationship(String value);

	int getDirection();
	void setDirection(int direction);
}
