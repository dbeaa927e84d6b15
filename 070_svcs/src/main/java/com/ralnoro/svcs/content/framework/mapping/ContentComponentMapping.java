/*
 * Maps the identifier, name and description of a ContentComponent to metadata attributes, using
 * one static list that every instance shares.
 */
package com.ralnoro.svcs.content.framework.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.MappingDefinitionBaseImpl;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapping of the fields every content component has: its identifier (the metadata object's
 * id and type, "A0000001.B0000001/Directory"), name and description.
 */
public class ContentComponentMapping extends MappingDefinitionBaseImpl
{
	/**
	 * The static block below fills this list once. getMapList hands out the list itself, so a
	 * change made through it reaches every instance, while getFullMapList returns a copy.
	 */
	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();

	static
	{
		myMapList.add(new AttributeMapping("Id", "ObjectId", "@Id"));
		myMapList.add(new AttributeMapping("Name", "String", "@Name"));
		// The description maps from @Desc, not from @Description.
		myMapList.add(new AttributeMapping("Description", "String", "@Desc"));
	}

	@Override
	public List<AttributeMapping> getMapList()
	{
		return myMapList;
	}

	@Override
	public List<AttributeMapping> getFullMapList()
	{
		return new ArrayList<AttributeMapping>(myMapList);
	}

	@Override
	public ObjectMapping getObjectMapping()
	{
		// The string is ContentComponent's fully qualified name, and mappingList gets a fresh
		// copy, so each ObjectMapping owns its own list.
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.content.framework.client.ContentComponent");
		result.mappingList = getFullMapList();
		return result;
	}
}
