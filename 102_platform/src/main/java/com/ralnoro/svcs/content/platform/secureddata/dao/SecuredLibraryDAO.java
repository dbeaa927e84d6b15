package com.ralnoro.svcs.content.platform.secureddata.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

/**
 * 
 * Interface implemented by DAOs that are responsible for persistence/management operations 
 * related to secured library objects.
 *
 */
public interface SecuredLibraryDAO {
	
	
	/**
	 * Delete the secured library object with the specified {@link ObjectIdentity}.
	 * 
	 * @param objectIdentity 
	 * 			The object identity of the library to delete.
	 * @throws ObjectNotFoundException 
	 * 			If no library exists matching the specified criteria.
	 */
	public void delete(ObjectIdentity objectIdentity) throws ObjectNotFoundException;
	
}
