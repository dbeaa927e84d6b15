package com.ralnoro.svcs.common.client.dao.omr.mapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The mapping of a content object class: the attribute mappings of its properties and the
 * defaults of a new object.
 */
public class ObjectMapping
{
	public String contentClass;
	public List<AttributeMapping> mappingList = new ArrayList<AttributeMapping>();
	public Map<String, Object> defaultsMap;

	public ObjectMapping(String contentClass)
	{
		this.contentClass = contentClass;
	}

	public void setDefaultsMap(Map<String, Object> defaultsMap)
	{
		this.defaultsMap = defaultsMap;
	}
}
