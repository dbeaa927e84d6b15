package com.ralnoro.svcs.authorization.client;

import java.util.Set;

/**
 * The roles assigned to principals (users and groups).
 */
public interface AuthorityAssignmentService {

	/** The principals that the role of the name is assigned to; none when there is no such role. */
	Set<AuthorizationPrincipal> getPrincipalsWithRole(String roleName);

	/** The roles assigned to the principal. */
	Set<Role> getRolesForPrincipal(AuthorizationPrincipal principal);

	/** Assigns the role of the name to the principal. */
	void assignRole(AuthorizationPrincipal principal, String roleName);

	/** Takes the role from the principal. */
	void revokeRole(AuthorizationPrincipal principal, Role role);
}
