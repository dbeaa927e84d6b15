package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.svcs.authentication.client.AuthenticationException;

/**
 * Keeps the identities (credentials) of the current global session in a cache shared by the
 * program's nodes.
 */
public interface CredentialCacheManager {

	CachedCredentials getCurrent() throws AuthenticationException;

	void makeCurrent(CachedCredentials credentials) throws AuthenticationException;
}
