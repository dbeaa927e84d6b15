package com.ralnoro.svcs.authentication.client;

/**
 * The authentication calls that web service security needs.
 */
public interface WSAuthenticationServiceInterface {

	/**
	 * Checks that a nonce of a digest username token has not been used before.
	 */
	void validateNonce(String nonce, String createdTime) throws AuthenticationException;
}
