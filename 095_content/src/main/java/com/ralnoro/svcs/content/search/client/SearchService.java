package com.ralnoro.svcs.content.search.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import java.util.List;

/**
 * Searches the content: by an SQL2 query of the metadata server's objects, or by a query of the search index.
 */
public interface SearchService
{
	List<ContentObjectDescriptor> search(String query) throws InvalidQueryException;

	List<ObjectIdentity> searchLucene(String query);
}
