package com.ralnoro.svcs.common.client.dao.omr.mapping;

import java.util.List;
import java.util.Map;

/**
 * The mapping of one kind of content object onto one metadata type.
 */
public interface ContentMappingDefinition
{
	/** The attribute mappings that this definition adds to those of the one it extends. */
	List<AttributeMapping> getMapList();

	/** All attribute mappings, inherited ones first. */
	List<AttributeMapping> getFullMapList();

	ObjectMapping getObjectMapping();

	/** The values of a new object's properties that are not set (Name, ObjectType, ...). */
	Map<String, Object> getDefaults();

	/** The metadata type of the objects. */
	String getMetadataType();
}
