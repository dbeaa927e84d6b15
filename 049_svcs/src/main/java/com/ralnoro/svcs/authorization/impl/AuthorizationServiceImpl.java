/*
 * Answers permission questions for the caller signed in on the current thread.
 * getEffectivePermissions resolves the Spring Security principal to an authorization principal and
 * asks the permission helper for that principal's entry on the object. hasPermission picks one of
 * the entry's five permission values by name, and filterOnPermission runs that check on each
 * object. getUserDetails looks the caller up through the lazily injected sign-in user details
 * service and falls back to the authentication itself.
 */
package com.ralnoro.svcs.authorization.impl;

import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry.PermissionValue;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.authorization.client.AuthorizationService;
import com.ralnoro.svcs.authorization.client.PrincipalResolver;
import com.ralnoro.svcs.authorization.client.UserDetailsImpl;
import com.ralnoro.svcs.commons.ObjectIdentity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Lazy;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

/**
 * The authorization service: the current user's permissions on secured objects, worked out by the
 * permission helper from their access control lists. A permission is held only when it is granted.
 */
public class AuthorizationServiceImpl implements AuthorizationService {

	private final PermissionHelper permissionHelper;

	/** The signed-in users' details by name (the program's sign-in, with 049's UserDetailsServiceImpl). */
	@Autowired
	@Lazy
	@Qualifier("signInUsers")
	private UserDetailsService userDetailsService;

	public AuthorizationServiceImpl(final PermissionHelper permissionHelper) {
		this.permissionHelper = permissionHelper;
	}

	@Override
	public boolean hasPermission(final ObjectIdentity objectIdentity, final Object permission) {
		AccessControlEntry ace = getEffectivePermissions(objectIdentity);
		// The permission is compared by its string form and without regard to case, so "Read"
		// selects the read value.
		String name = String.valueOf(permission);
		PermissionValue value;
		if ("read".equalsIgnoreCase(name)) {
			value = ace.getReadPermission();
		} else if ("write".equalsIgnoreCase(name)) {
			value = ace.getWritePermission();
		} else if ("administration".equalsIgnoreCase(name)) {
			value = ace.getAdministrationPermission();
		} else if ("delete".equalsIgnoreCase(name)) {
			value = ace.getDeletePermission();
		} else if ("create".equalsIgnoreCase(name)) {
			value = ace.getCreatePermission();
		} else {
			// Any other name is rejected instead of being treated as denied; a null permission
			// becomes "null" and is rejected too.
			throw new IllegalArgumentException("Unknown permission: " + permission);
		}
		// Only GRANTED counts; any other value, or null, gives false.
		return PermissionValue.GRANTED.equals(value);
	}

	@Override
	public Collection<ObjectIdentity> filterOnPermission(final Collection<ObjectIdentity> objectIdentities,
			final String permission) {
		// The input order is kept. Each object costs a full effective-permission lookup, and an
		// unknown permission name throws on the first object, so an empty collection never throws.
		List<ObjectIdentity> ret = new ArrayList<ObjectIdentity>(objectIdentities.size());
		for (ObjectIdentity objectIdentity : objectIdentities) {
			if (hasPermission(objectIdentity, permission)) {
				ret.add(objectIdentity);
			}
		}
		return ret;
	}

	@Override
	public AccessControlEntry getEffectivePermissions(final ObjectIdentity objectIdentity) {
		// Unlike getUserDetails, which returns null when no one is signed in, this throws
		// SecurityException.
		Authentication authentication = currentAuthentication();
		AuthorizationPrincipal principal = PrincipalResolver
				.authorizationPrincipalForPrincipalObject(authentication.getPrincipal());
		return permissionHelper.getEffectivePermissions(principal, objectIdentity, authentication);
	}

	@Override
	public UserDetails getUserDetails() {
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		if (authentication == null) {
			return null;
		}
		try {
			// The name is looked up first, so the sign-in's stored details take precedence over
			// what the authentication carries.
			return userDetailsService.loadUserByUsername(authentication.getName());
		} catch (UsernameNotFoundException e) {
			// a caller whom the sign-in does not know (an anonymous one) has its authentication's authorities
		}
		if (authentication.getPrincipal() instanceof UserDetails) {
			return (UserDetails) authentication.getPrincipal();
		}
		// As a last fallback, this builds details from the authentication's name and a copy of its
		// authorities.
		return new UserDetailsImpl(authentication.getName(),
				new ArrayList<GrantedAuthority>(authentication.getAuthorities()), true, false);
	}

	private static Authentication currentAuthentication() {
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		if (authentication == null) {
			throw new SecurityException("No user is signed in.");
		}
		return authentication;
	}
}
