/*
 * Builds an access control entry for a principal by reading the secured object's ACL once, for the
 * sids of an authentication, and then asking that ACL about each of the five base permissions in
 * turn. The object identity is converted to Spring's form before the lookup, and the same sid list
 * drives both the lookup and every permission check.
 */
package com.ralnoro.svcs.authorization.impl;

import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry.PermissionValue;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.authorization.client.ObjectIdentityUtilities;
import com.ralnoro.svcs.commons.ObjectIdentity;

import java.util.Collections;
import java.util.List;

import org.springframework.security.acls.domain.BasePermission;
import org.springframework.security.acls.domain.SidRetrievalStrategyImpl;
import org.springframework.security.acls.model.Acl;
import org.springframework.security.acls.model.AclService;
import org.springframework.security.acls.model.NotFoundException;
import org.springframework.security.acls.model.Permission;
import org.springframework.security.acls.model.Sid;
import org.springframework.security.acls.model.SidRetrievalStrategy;
import org.springframework.security.core.Authentication;

/**
 * Works out the permissions that an authentication holds on a secured object from the object's
 * access control list (and those it inherits): each permission is granted or denied by the first
 * entry that applies to one of the authentication's sids, and unset when none applies.
 */
public class PermissionHelper {

	private final AclService aclService;

	/**
	 * The default strategy yields the principal's sid plus one sid per granted authority; replace
	 * it through the setter before calling getEffectivePermissions.
	 */
	private SidRetrievalStrategy sidRetrievalStrategy = new SidRetrievalStrategyImpl();

	public PermissionHelper(final AclService aclService) {
		this.aclService = aclService;
	}

	public void setSidRetrievalStrategy(final SidRetrievalStrategy sidRetrievalStrategy) {
		this.sidRetrievalStrategy = sidRetrievalStrategy;
	}

	public AccessControlEntry getEffectivePermissions(final AuthorizationPrincipal principal,
			final ObjectIdentity securedObject, final Authentication authentication) {
		AccessControlEntry ace = new AccessControlEntry(principal);
		// The same sids go to readAclById and to every isGranted call, because an ACL loaded for
		// only some sids throws when asked about sids it was not loaded for.
		List<Sid> sids = sidRetrievalStrategy.getSids(authentication);
		Acl acl;
		try {
			acl = aclService.readAclById(ObjectIdentityUtilities.getSpringObjectIdentityFromSasObjectIdentity(securedObject), sids);
		} catch (NotFoundException e) {
			// No ACL exists for the object, so the entry is returned with none of the five
			// permissions set.
			return ace;
		}
		ace.setReadPermission(value(acl, BasePermission.READ, sids));
		ace.setWritePermission(value(acl, BasePermission.WRITE, sids));
		ace.setAdministrationPermission(value(acl, BasePermission.ADMINISTRATION, sids));
		ace.setDeletePermission(value(acl, BasePermission.DELETE, sids));
		ace.setCreatePermission(value(acl, BasePermission.CREATE, sids));
		return ace;
	}

	private static PermissionValue value(final Acl acl, final Permission permission, final List<Sid> sids) {
		try {
			// False means non-administrative mode, so an auditing ACL logs the check;
			// NotFoundException means no entry matched any sid. For example, a READ deny entry for
			// a role sid gives DENIED, while no READ entry at all gives UNSET.
			return acl.isGranted(Collections.singletonList(permission), sids, false) ? PermissionValue.GRANTED
					: PermissionValue.DENIED;
		} catch (NotFoundException e) {
			return PermissionValue.UNSET;
		}
	}
}
