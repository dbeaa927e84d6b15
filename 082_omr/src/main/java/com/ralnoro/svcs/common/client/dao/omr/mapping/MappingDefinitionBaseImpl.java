/*
 * Supplies an empty mapping definition that subclasses extend by overriding getMapList,
 * getDefaults and getMetadataType. getFullMapList and getObjectMapping call those methods, so an
 * ObjectMapping built here carries the subclass's attribute mappings and defaults, with a null
 * content class.
 */
package com.ralnoro.svcs.common.client.dao.omr.mapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A mapping definition with no attribute mappings of its own; subclasses add theirs.
 */
public class MappingDefinitionBaseImpl implements ContentMappingDefinition
{
	public List<AttributeMapping> getMapList()
	{
		return new ArrayList<AttributeMapping>();
	}

	public List<AttributeMapping> getFullMapList()
	{
		return new ArrayList<AttributeMapping>(getMapList());
	}

	public ObjectMapping getObjectMapping()
	{
		ObjectMapping result = new ObjectMapping(null);
		result.setDefaultsMap(getDefaults());
		result.mappingList = getFullMapList();
		return result;
	}

	public Map<String, Object> getDefaults()
	{
		return new HashMap<String, Object>();
	}

	public String getMetadataType()
	{
		return null;
	}
}
