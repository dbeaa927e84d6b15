package com.ralnoro.svcs.common.client.dao.omr;

import com.ralnoro.services.information.metadata.MetadataInterface;

/**
 * Maps a smart object of the metadata server onto a content object.
 */
public interface SmartObjectMapper<T>
{
	T mapSmartObject(MetadataInterface mi);
}
