/*
 * Contract for a key-addressed token store: issue with an expiry, look up, re-expire or delete by
 * key.
 */
package com.ralnoro.svcs.authentication.token;

public interface TokenStore {
	public Token issue (long expiresTime);
	public boolean contains(String key);
	public Token getToken(String key);
	public void updateExpiration(String key, long expiresTime) throws MismatchedSessionException;
	public void delete(String key) throws MismatchedSessionException;
}
