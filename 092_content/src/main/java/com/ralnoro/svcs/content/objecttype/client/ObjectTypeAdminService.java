package com.ralnoro.svcs.content.objecttype.client;

import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.util.Map;

/**
 * The administration of the object types: new types, changed flags, and how a type shows to people
 * (its names by locale and its icon).
 */
public interface ObjectTypeAdminService
{
	void createObjectType(ObjectType objectType) throws ObjectExistsException;

	void updateObjectType(ObjectType objectType) throws ObjectNotFoundException;

	/** @param localizedNames the type's name by locale (as Locale.toString() gives it) */
	void setObjectTypeLocalizedNames(long objectTypeId, Map<String, String> localizedNames) throws ObjectNotFoundException;

	void setObjectTypeIcon(long objectTypeId, byte[] icon, String contentType) throws ObjectNotFoundException;
}
