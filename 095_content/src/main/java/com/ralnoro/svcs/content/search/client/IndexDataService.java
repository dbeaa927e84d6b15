package com.ralnoro.svcs.content.search.client;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * The index data of the content objects of a type, as the search index takes them (SearchIndexService), from the support
 * service of the type: all objects, those changed since a date, and the attributes (index fields) of the type.
 */
public interface IndexDataService
{
	Set<ContentSearchObject> getObjectsOfType(long objectType);

	Set<ContentSearchObject> getObjectsOfTypeSince(long objectType, Date modifiedSince);

	List<IndexDataAttribute> getFieldMetadataForType(long objectType);
}
