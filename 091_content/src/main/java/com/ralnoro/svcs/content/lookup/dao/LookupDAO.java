package com.ralnoro.svcs.content.lookup.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;

/**
 * Retrieves information about an object from the Content Foundation framework
 *
 */
public interface LookupDAO {

	/**
	 * Retrieves information about the object with the identity provided.
	 * @param pathAndLibrary the identity of the object to look up
	 * @return object descriptor, return null if the object was not found
	 */
	public ContentObjectDescriptor findObject(ObjectIdentity pathAndLibrary);
	
}
