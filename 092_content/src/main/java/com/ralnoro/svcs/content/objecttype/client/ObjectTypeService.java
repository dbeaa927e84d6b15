package com.ralnoro.svcs.content.objecttype.client;

import java.util.List;

/**
 * The registry of content object types.
 */
public interface ObjectTypeService
{
	/** The type with the identifier, or null. */
	ObjectType getTypeById(long id);

	/** The type with the name, or null. */
	ObjectType getTypeByName(String name);

	/** All registered types. */
	List<ObjectType> getAllTypes();
}
