/*
 * Builds UI descriptors for object types and lets the administration add, replace and decorate
 * types. Each descriptor joins a type, looked up through the object type service, with the
 * localized names and icon that this instance keeps in memory. Type writes go to the registry.
 * Create and update check for an existing type through the service while they hold the registry's
 * lock. Names and icons are keyed by type id and last only while the program runs.
 */
package com.ralnoro.svcs.content.objecttype.impl;

import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeAdminService;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIDescriptor;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * How the object types of the registry show to people, and their administration. The registry
 * holds no names for people nor icons: those that the administration sets are kept here while the
 * program runs; a type without them has none (callers show the type's name).
 */
public class ObjectTypeUIServiceImpl implements ObjectTypeUIService, ObjectTypeAdminService
{
	private ObjectTypeService objectTypeService;

	private ObjectTypeRegistry objectTypeRegistry;

	/**
	 * Localized names by type id. A type with no entry gets null names in its descriptor, not an
	 * empty set. A concurrent map, because the setters and the reads run without a shared lock.
	 */
	private final Map<Long, Properties> localizedNames = new ConcurrentHashMap<Long, Properties>();

	/**
	 * Icon bytes by type id, stored as the array given. A null icon makes put throw
	 * NullPointerException, since ConcurrentHashMap takes no null values.
	 */
	private final Map<Long, byte[]> icons = new ConcurrentHashMap<Long, byte[]>();

	@Autowired
	public void setObjectTypeService(final ObjectTypeService objectTypeService)
	{
		this.objectTypeService = objectTypeService;
	}

	/** The registry that the administration adds types to and changes them in. */
	@Autowired
	public void setObjectTypeRegistry(final ObjectTypeRegistry objectTypeRegistry)
	{
		this.objectTypeRegistry = objectTypeRegistry;
	}

	@Override
	public ObjectTypeUIDescriptor getObjectTypeDescriptorByName(final String objectTypeName)
	{
		// Where the service answers null for the name, descriptor turns that into a null result.
		return descriptor(objectTypeService.getTypeByName(objectTypeName));
	}

	@Override
	public ObjectTypeUIDescriptor getObjectTypeDescriptor(final long objectTypeId)
	{
		return descriptor(objectTypeService.getTypeById(objectTypeId));
	}

	@Override
	public List<ObjectTypeUIDescriptor> getAllObjectTypeDescriptors()
	{
		final List<ObjectTypeUIDescriptor> descriptors = new ArrayList<ObjectTypeUIDescriptor>();
		// One descriptor per type, in the order the service gives them.
		for (final ObjectType type : objectTypeService.getAllTypes())
		{
			descriptors.add(descriptor(type));
		}
		return descriptors;
	}

	private ObjectTypeUIDescriptor descriptor(final ObjectType type)
	{
		if (null == type)
		{
			return null;
		}
		final ObjectTypeUIDescriptor descriptor = new ObjectTypeUIDescriptor();
		descriptor.setId(type.getId());
		descriptor.setName(type.getName());
		// Looks up by the boxed id, so a type never given names yields null here.
		descriptor.setLocalizedNames(localizedNames.get(Long.valueOf(type.getId())));
		descriptor.setIconContents(icons.get(Long.valueOf(type.getId())));
		return descriptor;
	}

	@Override
	public void createObjectType(final ObjectType objectType) throws ObjectExistsException
	{
		// Holding the registry's lock makes the check and the put one step against the other
		// creates and updates here. Without it, two creates of the same id could both find nothing
		// and both put.
		synchronized (objectTypeRegistry)
		{
			// A taken id or a taken name refuses the create. For example, a fresh id with the name
			// of an existing type still throws.
			if (null != objectTypeService.getTypeById(objectType.getId()) || null != objectTypeService.getTypeByName(objectType.getName()))
			{
				throw new ObjectExistsException("The object type exists: " + objectType.getId() + " " + objectType.getName(),
					Long.toString(objectType.getId()));
			}
			objectTypeRegistry.putType(objectType);
		}
	}

	@Override
	public void updateObjectType(final ObjectType objectType) throws ObjectNotFoundException
	{
		synchronized (objectTypeRegistry)
		{
			// Refuses ids the service doesn't know, so update cannot be used to add a type.
			existing(objectType.getId());
			objectTypeRegistry.putType(objectType);
		}
	}

	@Override
	public void setObjectTypeLocalizedNames(final long objectTypeId, final Map<String, String> names) throws ObjectNotFoundException
	{
		existing(objectTypeId);
		final Properties properties = new Properties();
		// Copies the names into a new Properties, so later changes to the caller's map don't reach
		// the stored names. A null map, key or value throws here, before anything is stored.
		properties.putAll(names);
		localizedNames.put(Long.valueOf(objectTypeId), properties);
	}

	@Override
	public void setObjectTypeIcon(final long objectTypeId, final byte[] icon, final String contentType) throws ObjectNotFoundException
	{
		existing(objectTypeId);
		// The content type is not kept; the bytes replace any earlier icon for the id.
		icons.put(Long.valueOf(objectTypeId), icon);
	}

	private void existing(final long objectTypeId) throws ObjectNotFoundException
	{
		// A type exists exactly when the service answers a non-null type for the id.
		if (null == objectTypeService.getTypeById(objectTypeId))
		{
			throw new ObjectNotFoundException("No object type " + objectTypeId, Long.toString(objectTypeId));
		}
	}
}
