package com.ralnoro.svcs.authentication.client;

import org.springframework.security.core.context.SecurityContext;

/**
 * Only impersonate takes a user id; the other methods take a SecurityContext instead (Spring
 * Security's, as 049's service, the built one, takes them).
 */
public interface ImpersonationService {
	public abstract SecurityContext impersonate(String userIdToImpersonate);

	public abstract SecurityContext getImpersonator(
			SecurityContext impersonateeToken);

	public abstract boolean isImpersonated(SecurityContext impersonatee);

	public abstract void endImpersonation(SecurityContext impersonateToken);

	/** The delegation under which the impersonated context impersonates. */
	public abstract Delegation getDelegation(SecurityContext impersonated);
}
