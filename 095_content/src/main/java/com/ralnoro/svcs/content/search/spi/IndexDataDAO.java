package com.ralnoro.svcs.content.search.spi;

import com.ralnoro.svcs.content.search.client.ContentSearchObject;
import java.util.Date;
import java.util.Set;

/**
 * Reads the index data of the objects of a type from their store: all of them (no date) or those changed since the date; by the
 * store's browse reads where doBrowse is set, else by its full objects.
 */
public interface IndexDataDAO
{
	Set<ContentSearchObject> getObjects(long objectType, Date modifiedSince, boolean doBrowse);
}
