/*
 * Declares the read, write, delete and existence operations on access control lists, each keyed by
 * the secured object's ObjectIdentity, with single and batch creation.
 */
package com.ralnoro.svcs.authorization.acl.client;

import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.commons.ObjectIdentity;

import java.util.List;

/**
 * Reads and writes the access control lists of secured objects.
 */
public interface AclService {

	AccessControlList getAcl(ObjectIdentity securedObject);

	AccessControlList createAcl(ObjectIdentity securedObject, AccessControlList acl);

	AccessControlList createAcl(AccessControlList acl);

	List<AccessControlList> createAcls(List<AccessControlList> acls);

	AccessControlList updateAcl(ObjectIdentity securedObject, AccessControlList acl);

	AccessControlList updateAcl(AccessControlList acl);

	void deleteAcl(ObjectIdentity securedObject, boolean deleteChildren);

	boolean aclExists(ObjectIdentity securedObject);

	/**
	 * Gives the principal's permissions on the object as one AccessControlEntry, not as a list of
	 * entries.
	 */
	AccessControlEntry getEffectivePermissions(AuthorizationPrincipal principal, ObjectIdentity securedObject);
}
