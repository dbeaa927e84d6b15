/*
 * Passes permission requests for repository-backed content to the DAO bean qualified as
 * JCRAuthorizationDAO, adding only the authenticated-user check. The Content annotation registers
 * it under "jcr", the fallback store name the content authorization service uses when an id is
 * neither type 29 nor a parsable OMR key.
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
@Content(objectTypes = "jcr")
@Publishable
@PreAuthorize("isAuthenticated()")
public class JCRAuthorizationSupportService implements AuthorizationSupportService {
	private AuthorizationDAO dao;

	@Autowired
	public void setDao(@Qualifier("JCRAuthorizationDAO") AuthorizationDAO dao) {
		this.dao = dao;
	}
	
	@Override
	public EffectivePermissions getEffectivePermissions(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
		// Exceptions from the DAO, including ObjectNotFoundException, pass through unchanged.
		return dao.getEffectivePermissions(objectIdentity);
	}	
}
