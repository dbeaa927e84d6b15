package com.ralnoro.svcs.authorization.dao;

import java.util.Collection;

import org.springframework.security.core.GrantedAuthority;

/**
 * The authorities (roles, privileges) assigned to principals.
 */
public interface AuthorityAssignmentDao {

	/** The authorities assigned to the principal of the sid id. */
	Collection<GrantedAuthority> getGrantedAuthoritiesForPrincipal(String principalId);
}
