package com.ralnoro.svcs.content.search.spi;

import com.ralnoro.svcs.content.search.client.ContentSearchObject;
import java.util.Date;
import java.util.Set;

/**
 * The data that the search index takes of the content objects of its types: the objects, all or those changed since a date.
 */
public interface IndexDataSupportService
{
	Set<ContentSearchObject> getObjectsOfType(long objectType);

	Set<ContentSearchObject> getObjectsOfTypeSince(long objectType, Date modifiedSince);
}
