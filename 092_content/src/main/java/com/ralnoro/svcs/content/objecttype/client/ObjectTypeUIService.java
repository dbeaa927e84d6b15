package com.ralnoro.svcs.content.objecttype.client;

/**
 * How the object types show to people.
 */
public interface ObjectTypeUIService
{
	/** @return the type's descriptor, or null */
	ObjectTypeUIDescriptor getObjectTypeDescriptorByName(String objectTypeName);
}
