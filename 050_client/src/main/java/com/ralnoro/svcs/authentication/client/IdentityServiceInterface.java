package com.ralnoro.svcs.authentication.client;

import java.util.List;

/**
 * Changes the identities (logins) that a logged-on user's session holds.
 */
public interface IdentityServiceInterface {

	void addIdentities(SecurityContext securityContext, List<SimpleIdentityInterface> identities)
			throws AuthenticationException;

	void removeIdentities(SecurityContext securityContext, List<SimpleIdentityInterface> identities)
			throws AuthenticationException;

	void removeAllIdentities(SecurityContext securityContext) throws AuthenticationException;

	void removeIdentitiesForDomain(SecurityContext securityContext, String domain) throws AuthenticationException;

	/** Keeps (true) or ends the user's primary login in the domain (null: the user's own). */
	void setPrimaryStickyFlag(SecurityContext securityContext, String authDomain, boolean value);
}
