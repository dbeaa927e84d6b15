package com.ralnoro.svcs.authorization.client;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Map;

/**
 * Validates single sign-on users and keeps their sessions: the map that a key names in the
 * session of the current user, a fresh security context, a touch, a validity check.
 */
public interface UserValidationInterface {

	Map validate(String key) throws UserValidationFailedException;

	SecurityContext recreate(SecurityContext context);

	void touch(SecurityContext context);

	boolean isValid(SecurityContext context);
}
