package com.ralnoro.svcs.content.objecttype.impl;

import com.ralnoro.svcs.content.objecttype.client.ObjectType;

/**
 * The write side of the object type registry (ObjectTypeServiceImpl), which the object type
 * administration (ObjectTypeUIServiceImpl) adds types to and changes them in.
 */
public interface ObjectTypeRegistry
{
	/** Adds the type, or replaces the one of its id and name. */
	void putType(ObjectType type);
}
