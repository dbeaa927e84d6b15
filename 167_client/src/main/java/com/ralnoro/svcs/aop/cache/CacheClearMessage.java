package com.ralnoro.svcs.aop.cache;

import java.io.Serializable;

/**
 * The message that asks the client applications sharing a cache to clear it.
 */
public class CacheClearMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String cacheName;

	/**
	 * @param cacheName the name of the cache to clear.
	 */
	public CacheClearMessage(String cacheName) {
		this.cacheName = cacheName;
	}

	public String getCacheName() {
		return cacheName;
	}

	@Override
	public String toString() {
		return "CacheClearMessage[" + cacheName + "]";
	}
}
