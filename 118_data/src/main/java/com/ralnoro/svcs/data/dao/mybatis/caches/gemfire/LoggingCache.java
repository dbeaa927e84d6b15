package com.ralnoro.svcs.data.dao.mybatis.caches.gemfire;

/**
 * Specifies to MyBatis that the GemfireCache should be used for
 * this namespace.
 *
 * @see com.ralnoro.svcs.data.dao.mybatis.caches.gemfire.GemfireCache
 * @see com.ralnoro.svcs.data.caches.gemfire.ApplicationContextProvider
 */
public final class LoggingCache extends org.apache.ibatis.cache.decorators.LoggingCache {

	/**
	 * MyBatis builds the cache from this id-only constructor, and the GemfireCache is wrapped in
	 * its logging decorator.
	 */
	public LoggingCache(final String id) {
		super(new GemfireCache(id));
	}
}
