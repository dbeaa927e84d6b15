package com.ralnoro.svcs.authorization.client;

import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.commons.ObjectIdentity;

import java.util.Collection;

import org.springframework.security.core.userdetails.UserDetails;

/**
 * Answers what the current user may do with secured objects, from their access control lists.
 */
public interface AuthorizationService {

	/** True when the current user holds the permission (read, write, ...) on the object. */
	boolean hasPermission(ObjectIdentity objectIdentity, Object permission);

	/** The objects on which the current user holds the permission. */
	Collection<ObjectIdentity> filterOnPermission(Collection<ObjectIdentity> objectIdentities, String permission);

	/** The current user's permissions on the object. */
	AccessControlEntry getEffectivePermissions(ObjectIdentity objectIdentity);

	/** The details (authorities) of the current user, or null when no user is signed in. */
	UserDetails getUserDetails();
}
