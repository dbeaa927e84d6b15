package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.svcs.authentication.client.AuthenticationException;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * An implementation of {@link CredentialCacheManagerImpl} that returns a given key regardless of request,
 * instead of binding to the session held in the SessionHolder.
 * </p>
 *
 */
public class FixedKeyCredentialCacheManager extends CredentialCacheManagerImpl {

	private static final Logger LOGGER = LogManager
			.getLogger(FixedKeyCredentialCacheManager.class);

	/**
	 * Stored unencrypted; the inherited getKey encrypts it. Every request therefore reads and
	 * writes the same cache entry.
	 */
	private final String key;

	/**
	 * <p>
	 * Create the class and cache the key.
	 * </p>
	 * @param credentialCache the cache used to store credentials
	 * @param key the session key
	 */
	public FixedKeyCredentialCacheManager(final Map<String, String> credentialCache,
			final String key) {
		super(credentialCache);
		this.key = key;
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Created fixed key credential cache for session");
		}
	}

	/**
	 * Replaces the SessionHolder lookup, so this works outside request threads and never throws. A
	 * null key is returned as is, without the parent's session check.
	 */
	@Override protected String getUnencryptedKey() throws AuthenticationException {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Returning unencrypted key");
		}
		return key;
	}
}
