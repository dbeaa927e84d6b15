package com.ralnoro.svcs.content.lookup.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;

import java.util.List;
import java.util.Map;

/**
 * Retrieves information about objects from the Content Foundation framework
 *
 */
public interface BulkLookupDAO extends LookupDAO {

	/**
	 * Retrieves information about the objects with the identities provided.
	 * @param pathsAndLibraries the identities of the objects to look up
	 * @return map of object identity to object descriptor
	 */
	public Map<ObjectIdentity, ContentObjectDescriptor> findObjects(List<ObjectIdentity> pathsAndLibraries);
	
}
