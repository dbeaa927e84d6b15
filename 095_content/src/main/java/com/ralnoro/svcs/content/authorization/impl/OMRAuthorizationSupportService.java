/*
 * Passes permission requests for metadata-server objects to the DAO bean qualified as
 * OMRAuthorizationDAO, behind the authenticated-user check. It is registered under both "omr" and
 * "root", the store names the content authorization service derives for parsable OMR keys and for
 * type 29, so one DAO serves both.
 */
package com.ralnoro.svcs.content.authorization.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.authorization.client.EffectivePermissions;
import com.ralnoro.svcs.content.authorization.dao.AuthorizationDAO;
import com.ralnoro.svcs.content.authorization.spi.AuthorizationSupportService;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Content(objectTypes = {"omr", "root"})
@Publishable
@PreAuthorize("isAuthenticated()")
public class OMRAuthorizationSupportService implements AuthorizationSupportService {
	private AuthorizationDAO dao;

	@Autowired
	public void setDao(@Qualifier("OMRAuthorizationDAO") AuthorizationDAO dao) {
		this.dao = dao;
	}
	
	@Override
	public EffectivePermissions getEffectivePermissions(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
		// No type check is made here, because the DAO itself branches on the object type.
		return dao.getEffectivePermissions(objectIdentity);
	}
}
