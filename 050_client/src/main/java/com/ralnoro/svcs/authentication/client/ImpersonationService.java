package com.ralnoro.svcs.authentication.client;

/**
 * Only impersonate takes a user id; the other methods take a SecurityContext instead.
 */
public interface ImpersonationService {
	public abstract SecurityContext impersonate(String userIdToImpersonate);

	public abstract SecurityContext getImpersonator(
			SecurityContext impersonateeToken);

	public abstract boolean isImpersonated(SecurityContext impersonatee);

	public abstract void endImpersonation(SecurityContext impersonateToken);
}
