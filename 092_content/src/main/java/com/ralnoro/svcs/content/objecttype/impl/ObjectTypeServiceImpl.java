package com.ralnoro.svcs.content.objecttype.impl;

import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * The registry of content object types, read from every classpath*:objecttypes/*.properties
 * (lines name=id, then the flags that apply: container, for the types whose objects hold others,
 * and toplevel, for containers at the top of the navigation tree; versionable and lifecyclable, for
 * the types whose objects have versions and lifecycle operations; e.g. Folder=28,container,toplevel).
 * The object type administration (ObjectTypeUIServiceImpl) adds and changes types while it runs.
 */
public class ObjectTypeServiceImpl implements ObjectTypeService, ObjectTypeRegistry
{
	private final Map<String, ObjectType> byName = new LinkedHashMap<String, ObjectType>();
	private final Map<Long, ObjectType> byId = new LinkedHashMap<Long, ObjectType>();

	public ObjectTypeServiceImpl() throws IOException
	{
		for (Resource resource : new PathMatchingResourcePatternResolver().getResources("classpath*:objecttypes/*.properties"))
		{
			Properties types = new Properties();
			try (InputStream in = resource.getInputStream())
			{
				types.load(in);
			}
			for (String name : types.stringPropertyNames())
			{
				String[] value = types.getProperty(name).split(",");
				ObjectType type = new ObjectType(Long.parseLong(value[0].trim()), name);
				for (int i = 1; i < value.length; i++)
				{
					type.setContainer(type.isContainer() || "container".equals(value[i].trim()));
					type.setTopLevelContainer(type.isTopLevelContainer() || "toplevel".equals(value[i].trim()));
					type.setVersionable(type.isVersionable() || "versionable".equals(value[i].trim()));
					type.setLifecyclable(type.isLifecyclable() || "lifecyclable".equals(value[i].trim()));
				}
				byName.put(name, type);
				byId.putIfAbsent(Long.valueOf(type.getId()), type);
			}
		}
	}

	@Override
	public synchronized void putType(ObjectType type)
	{
		ObjectType old = byId.put(Long.valueOf(type.getId()), type);
		if (null != old)
		{
			byName.remove(old.getName());
		}
		byName.put(type.getName(), type);
	}

	@Override
	public synchronized ObjectType getTypeById(long id)
	{
		return byId.get(Long.valueOf(id));
	}

	@Override
	public synchronized List<ObjectType> getAllTypes()
	{
		return new ArrayList<ObjectType>(byId.values());
	}

	@Override
	public synchronized ObjectType getTypeByName(String name)
	{
		return byName.get(name);
	}
}
