package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.services.user.UserIdentityInterface;

import java.util.Set;

/**
 * The identities that the credential cache holds for one (encrypted) session key; null when the
 * cache holds none for it.
 */
public class CachedCredentials {

	private final String key;
	private final Set<UserIdentityInterface> credentials;

	public CachedCredentials(final String key) {
		this(key, null);
	}

	public CachedCredentials(final String key, final Set<UserIdentityInterface> credentials) {
		this.key = key;
		this.credentials = credentials;
	}

	public String getKey() {
		return key;
	}

	public Set<UserIdentityInterface> getCredentials() {
		return credentials;
	}
}
