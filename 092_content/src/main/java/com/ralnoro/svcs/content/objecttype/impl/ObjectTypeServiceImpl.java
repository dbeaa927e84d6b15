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
 * (lines name=id).
 */
public class ObjectTypeServiceImpl implements ObjectTypeService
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
				ObjectType type = new ObjectType(Long.parseLong(types.getProperty(name).trim()), name);
				byName.put(name, type);
				byId.putIfAbsent(Long.valueOf(type.getId()), type);
			}
		}
	}

	@Override
	public ObjectType getTypeById(long id)
	{
		return byId.get(Long.valueOf(id));
	}

	@Override
	public ObjectType getTypeByName(String name)
	{
		return byName.get(name);
	}

	@Override
	public List<ObjectType> getAllTypes()
	{
		return new ArrayList<ObjectType>(byId.values());
	}
}
