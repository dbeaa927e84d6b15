package com.ralnoro.svcs.content.search.spi;

import com.ralnoro.svcs.content.search.client.ContentSearchObject;
import com.ralnoro.svcs.content.search.client.IndexDataAttribute;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * The data that the search index takes of the content objects of its types: the objects (all, or those changed since a date) and their attributes.
 */
public interface IndexDataSupportService
{
	Set<ContentSearchObject> getObjectsOfType(long objectType);

	Set<ContentSearchObject> getObjectsOfTypeSince(long objectType, Date modifiedSince);

	List<IndexDataAttribute> getFieldMetadataForType(long objectType);
}
