package com.ralnoro.svcs.content.platform.secureddata.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

/**
 * The SecuredTableDAO interface provides a method for deleting objects of the
 * SecuredTable type.
 */
public interface SecuredTableDAO {

	/**
	 * Delete an object of type SecuredTable.
	 * 
	 * @param identity
	 *            the coordinates of the object used for deletion
	 */
	public void delete(ObjectIdentity identity) throws ObjectNotFoundException;
	
}
