package com.ralnoro.dm.services.lineage.spi.model;

/**
 * A registered type of relationship: its code, name, label and id.
 */
public interface IRelationshipTypeDefinition {

	String getLabel();

	String getName();

	String getRelationshipType();

	int getTypeId();
}
