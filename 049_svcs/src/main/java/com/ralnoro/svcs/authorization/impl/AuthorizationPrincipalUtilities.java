package com.ralnoro.svcs.authorization.impl;

import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.authorization.client.GroupGrantedAuthority;
import com.ralnoro.svcs.authorization.client.PrincipalResolver;
import com.ralnoro.svcs.identity.client.IdentityInformationService;

import org.springframework.security.acls.domain.GrantedAuthoritySid;
import org.springframework.security.acls.domain.PrincipalSid;
import org.springframework.security.acls.model.Sid;

/**
 * Names, access control ids (sids) and existence checks of the principals of the authorization
 * service: users and groups.
 */
public final class AuthorizationPrincipalUtilities {

	private AuthorizationPrincipalUtilities() {
	}

	/** The name of a principal object (an authorization principal, name, principal, user details or sid). */
	public static String getPrincipalName(final Object principal) {
		return PrincipalResolver.authorizationPrincipalForPrincipalObject(principal).getName();
	}

	/** The sid of a principal object: a user's name, or a group's granted authority. */
	public static Sid sidForPrincipalObject(final Object principal) {
		AuthorizationPrincipal authorizationPrincipal = PrincipalResolver
				.authorizationPrincipalForPrincipalObject(principal);
		if (AuthorizationPrincipal.PrincipalType.Group.equals(authorizationPrincipal.getType())) {
			return new GrantedAuthoritySid(new GroupGrantedAuthority(authorizationPrincipal));
		}
		return new PrincipalSid(authorizationPrincipal.getName());
	}

	/** True when the identity service knows the user or group. */
	public static boolean principalExists(final AuthorizationPrincipal principal,
			final IdentityInformationService identityService) {
		if (AuthorizationPrincipal.PrincipalType.Group.equals(principal.getType())) {
			return identityService.groupExists(principal.getName());
		}
		return identityService.userExists(principal.getName());
	}
}
