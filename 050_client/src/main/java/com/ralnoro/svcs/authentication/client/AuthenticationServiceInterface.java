package com.ralnoro.svcs.authentication.client;

/**
 * Logs users on and off, and connects a thread to an existing security context.
 */
public interface AuthenticationServiceInterface {

	SecurityContext logon(String userid, String password) throws AuthenticationException;

	void logoff(SecurityContext security);

	SecurityContext reconnect(SecurityContext passedContext);

	void disconnect(SecurityContext security);
}
