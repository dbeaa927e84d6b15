/*
 * Maps an init process: its name, its role read from @TransformRole, its properties, and a Login
 * entry whose type names LoginMapping, so login data under TransformationSources is mapped by that
 * class. Nothing is inherited: getFullMapList returns the static list alone, and getObjectMapping
 * wraps a copy of that list and sets no defaults.
 */
package com.ralnoro.svcs.resource.platform.serverdata.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.MappingDefinitionBaseImpl;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helper for:
 * com.ralnoro.svcs.resource.platform.serverdata.client.InitProcess
 */
public class InitProcessMapping
		extends MappingDefinitionBaseImpl
{
    private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();

	static
	{
        // OMR Name, OMR Type, MR Path
		myMapList.add(new AttributeMapping("Name", "String", "@Name"));
		myMapList.add(new AttributeMapping("Role", "String", "@TransformRole"));
		myMapList.add(new AttributeMapping("Properties", "ContentProperties",""));
		myMapList.add(new AttributeMapping("Login","com.ralnoro.svcs.resource.platform.serverdata.mapping.LoginMapping", "TransformationSources"));
	}

	public List<AttributeMapping> getMapList()
	{
		return myMapList;
	}

	public List<AttributeMapping> getFullMapList()
	{
		// Returns the shared static list itself, while getObjectMapping works on a copy.
		return myMapList;
	} // no inheritance

	public ObjectMapping getObjectMapping()
	{
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.serverdata.client.InitProcess");

		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		attributeMapList.addAll(getMapList());

		result.mappingList = attributeMapList;

		return (result);

	}

	/**
	 * Returns null, not an empty map, so callers must check for null before reading defaults.
	 */
	public Map<String, Object> getDefaults()
	{
		return (null);

	}

	public String getMetadataType() {
		return "Transformation";
	}
	
}
