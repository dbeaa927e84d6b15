package com.ralnoro.svcs.content.objecttype.client;

/**
 * The registry of content object types.
 */
public interface ObjectTypeService
{
	/** The type with the identifier, or null. */
	ObjectType getTypeById(long id);

	/** The type with the name, or null. */
	ObjectType getTypeByName(String name);
}
