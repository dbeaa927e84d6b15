package com.ralnoro.svcs.content.framework.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

/**
 * The mapping of the fields every content object has (those of a content component).
 */
public class ContentObjectMapping extends ContentComponentMapping
{
	@Override
	public ObjectMapping getObjectMapping()
	{
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.content.framework.client.ContentObject");
		result.mappingList = getFullMapList();
		return result;
	}
}
