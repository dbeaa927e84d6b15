package com.ralnoro.svcs.content.authorization.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.authorization.client.EffectivePermissions;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

/**
 * The data-access object for retrieving authorization information
 */
public interface AuthorizationDAO {
	/**
	 * This is used to get the effective permissions of the current user
	 * on the object specified by the ObjectIdentity.
	 * 
	 * @param objectIdentity ObjectIdentity of the object to check.
	 * @return EffectivePermissions instance indicating the allowed permissions for the object
	 */
	EffectivePermissions getEffectivePermissions(ObjectIdentity objectIdentity) throws ObjectNotFoundException;
}
