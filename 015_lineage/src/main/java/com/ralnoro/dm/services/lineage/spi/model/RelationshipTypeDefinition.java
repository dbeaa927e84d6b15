/*
 * Mutable bean behind IRelationshipTypeDefinition. The interface exposes only getters, and the
 * setters here are how a definition gets filled. Until set, typeId is 0 and the strings are null.
 */
package com.ralnoro.dm.services.lineage.spi.model;

/**
 * Holds one registered type of relationship.
 */
public class RelationshipTypeDefinition implements IRelationshipTypeDefinition {

	private String label;
	private String name;
	private String relationshipType;
	private int typeId;

	public String getLabel() { return label; }
	public void setLabel(String label) { this.label = label; }

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public String getRelationshipType() { return relationshipType; }
	public void setRelationshipType(String relationshipType) { this.relationshipType = relationshipType; }

	public int getTypeId() { return typeId; }
	public void setTypeId(int typeId) { this.typeId = typeId; }
}
