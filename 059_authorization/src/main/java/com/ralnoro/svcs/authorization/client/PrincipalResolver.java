/*
 * Maps the principal forms seen in Spring Security and the JDK onto AuthorizationPrincipal.
 * Strings, JDK principals and UserDetails all become User principals, while a Sid goes to
 * authorizationPrincipalForSid, where only a granted-authority Sid becomes a Group.
 */
package com.ralnoro.svcs.authorization.client;

import java.security.Principal;

import org.springframework.security.acls.domain.GrantedAuthoritySid;
import org.springframework.security.acls.domain.PrincipalSid;
import org.springframework.security.acls.model.Sid;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * Resolves a principal to AuthorizationPrincipal
 * 
 * 
 */
public class PrincipalResolver {

    public static AuthorizationPrincipal authorizationPrincipalForPrincipalObject
        (final Object principal) {
	if (principal == null)
	    throw new NullPointerException();

	// Must be checked before the Principal branch because AuthorizationPrincipal implements
	// Principal; checking it later would rebuild a Group as a User.
	if (principal instanceof AuthorizationPrincipal) {
	    return (AuthorizationPrincipal) principal;
	} else if (principal instanceof String) {
	    return new AuthorizationPrincipal((String) principal, AuthorizationPrincipal.PrincipalType.User);
	} else if (principal instanceof Principal) {
	    return new AuthorizationPrincipal(((Principal) principal).getName(),
	    	AuthorizationPrincipal.PrincipalType.User);
	} else if (principal instanceof UserDetails) {
	    return new AuthorizationPrincipal(((UserDetails) principal)
	    	.getUsername(), AuthorizationPrincipal.PrincipalType.User);
	} else if (principal instanceof Sid) {
	    return authorizationPrincipalForSid((Sid) principal);
	} else {
	    // Unsupported types fail fast instead of yielding a principal with a guessed type.
	    throw new IllegalArgumentException("Principal type "
		    + (principal == null ? "null" : principal.getClass().getName())
		    + " is not supported");
	}
    }

    public static AuthorizationPrincipal authorizationPrincipalForSid(final Sid sid) {
	if (sid == null) {
	    throw new NullPointerException();
	}

	AuthorizationPrincipal principal = null;
	if (sid instanceof PrincipalSid) {
	    principal = new AuthorizationPrincipal(((PrincipalSid) sid).getPrincipal(),
	    	AuthorizationPrincipal.PrincipalType.User);
	} else if (sid instanceof GrantedAuthoritySid) {
	    // GroupGrantedAuthority requires the authority text to start with "GROUP_" and strips it,
	    // so "GROUP_admins" becomes the group "admins"; any other text throws
	    // IllegalArgumentException.
	    GroupGrantedAuthority ga = new GroupGrantedAuthority(((GrantedAuthoritySid) sid));
	    principal = new AuthorizationPrincipal(ga.getGroupName(),
	    	AuthorizationPrincipal.PrincipalType.Group);
	}

	else {
	    throw new IllegalArgumentException("Unsupported Sid type " + sid.getClass().getName());
	}

	return principal;
    }
}
