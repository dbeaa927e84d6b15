/*
 * Defines the search contract for content DAOs: a query object model tree goes in, and a list of
 * content object descriptors comes out or an InvalidQueryException is thrown.
 */
package com.ralnoro.svcs.content.search.dao;

import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.search.client.InvalidQueryException;
import com.ralnoro.svcs.content.search.server.qom.impl.QueryObjectModelTree;

import java.util.List;

public interface QueryDao {

	List<ContentObjectDescriptor> search(QueryObjectModelTree qom) throws InvalidQueryException;
}
