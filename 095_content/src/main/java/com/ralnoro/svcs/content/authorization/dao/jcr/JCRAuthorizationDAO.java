/*
 * Translates the authorization service's access control entry for an object into the content
 * layer's EffectivePermissions. The AuthorizationService must be injected through the setter
 * before getEffectivePermissions is called. The method then asks that service for the entry and
 * maps each of the five permissions it carries to a boolean flag.
 */
package com.ralnoro.svcs.content.authorization.dao.jcr;

import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.client.AuthorizationService;
import com.ralnoro.svcs.common.client.dao.jcr.BaseJCRDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.authorization.client.EffectivePermissions;
import com.ralnoro.svcs.content.authorization.dao.AuthorizationDAO;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 *  The JCR implementation of the AuthorizationDAO interface.
 */
@Repository
public class JCRAuthorizationDAO extends BaseJCRDAO implements AuthorizationDAO {

	/**
	 * Supplies the access control entries; it stays null until setAuthorizationService runs.
	 */
	private AuthorizationService authService;
	
	/**
	 * Set the AuthorizationService for the DAO
	 * 
	 * @param authService
	 */
	@Autowired
	public void setAuthorizationService (AuthorizationService authService) {
		this.authService = authService;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.content.authorization.dao.AuthorizationDAO#getEffectivePermissions(com.ralnoro.svcs.commons.ObjectIdentity)
	 */
	@Override
	public EffectivePermissions getEffectivePermissions(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
		EffectivePermissions result = new EffectivePermissions();

		// set all to false
		result.setAddAllowed(false);
		result.setAdminAllowed(false);
		result.setDeleteAllowed(false);
		result.setReadAllowed(false);
		result.setWriteAllowed(false);
		
		// The entry is dereferenced right away, so the service must return a non-null entry for
		// every identity passed in.
		com.ralnoro.svcs.authorization.acl.client.AccessControlEntry ace = authService.getEffectivePermissions(objectIdentity);
		
		// Only GRANTED counts as allowed; any other PermissionValue leaves the flag false. Create
		// maps to add, and administration maps to admin.
		result.setReadAllowed(ace.getReadPermission() == AccessControlEntry.PermissionValue.GRANTED);
		result.setWriteAllowed(ace.getWritePermission() == AccessControlEntry.PermissionValue.GRANTED);
		
		result.setAddAllowed(ace.getCreatePermission() == AccessControlEntry.PermissionValue.GRANTED);
		result.setDeleteAllowed(ace.getDeletePermission() == AccessControlEntry.PermissionValue.GRANTED);
		result.setAdminAllowed(ace.getAdministrationPermission() == AccessControlEntry.PermissionValue.GRANTED);

		return result;
	}

}
