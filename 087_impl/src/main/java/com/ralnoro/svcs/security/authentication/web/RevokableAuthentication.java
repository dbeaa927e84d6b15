package com.ralnoro.svcs.security.authentication.web;

import org.springframework.security.core.Authentication;

/**
 * An authentication that can be revoked once the request it was made for is done.
 */
public interface RevokableAuthentication extends Authentication {

	/**
	 * @return true when the authentication is only for the current request.
	 */
	boolean isStateless();

	/**
	 * @param stateless false once the authentication is held beyond the current request (by a
	 *            session or a token)
	 */
	void setStateless(boolean stateless);

	/**
	 * Ends the authentication.
	 */
	void revoke();
}
