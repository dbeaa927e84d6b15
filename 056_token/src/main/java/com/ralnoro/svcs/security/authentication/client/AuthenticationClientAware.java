package com.ralnoro.svcs.security.authentication.client;

/**
 * An authentication that holds the sign-in client of its user, signed in to the central sign-in
 * server (its ticket-granting ticket).
 */
public interface AuthenticationClientAware {

	AuthenticationClient getAuthenticationClient();
}
