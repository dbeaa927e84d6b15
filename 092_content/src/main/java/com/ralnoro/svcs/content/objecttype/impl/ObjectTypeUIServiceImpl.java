package com.ralnoro.svcs.content.objecttype.impl;

import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIDescriptor;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * How the object types of the registry show to people. The registry holds no names for people, so
 * a descriptor has none (callers show the type's name).
 */
public class ObjectTypeUIServiceImpl implements ObjectTypeUIService
{
	private ObjectTypeService objectTypeService;

	@Autowired
	public void setObjectTypeService(final ObjectTypeService objectTypeService)
	{
		this.objectTypeService = objectTypeService;
	}

	/** @return the descriptor of the registry's type of that name, or null */
	@Override
	public ObjectTypeUIDescriptor getObjectTypeDescriptorByName(final String objectTypeName)
	{
		final ObjectType type = objectTypeService.getTypeByName(objectTypeName);
		if (null == type)
		{
			return null;
		}
		final ObjectTypeUIDescriptor descriptor = new ObjectTypeUIDescriptor();
		descriptor.setName(type.getName());
		return descriptor;
	}
}
