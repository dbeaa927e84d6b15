package com.ralnoro.svcs.content.objecttype.client;

import java.util.List;

/**
 * How the object types show to people.
 */
public interface ObjectTypeUIService
{
	/** @return the type's descriptor, or null */
	ObjectTypeUIDescriptor getObjectTypeDescriptorByName(String objectTypeName);

	/** @return the type's descriptor, or null */
	ObjectTypeUIDescriptor getObjectTypeDescriptor(long objectTypeId);

	List<ObjectTypeUIDescriptor> getAllObjectTypeDescriptors();
}
