package com.ralnoro.svcs.common.client.dao.omr.mapping;

import com.ralnoro.svcs.content.framework.client.ContentObject;

/**
 * A mapping DAO of content objects of any class (each read by the mapping its caller chooses).
 */
public abstract class BaseOMRMappingDAO extends AbstractOMRMappingDAO<ContentObject>
{
	protected BaseOMRMappingDAO(ContentMappingDefinition mappingDefinition)
	{
		super(mappingDefinition);
	}
}
