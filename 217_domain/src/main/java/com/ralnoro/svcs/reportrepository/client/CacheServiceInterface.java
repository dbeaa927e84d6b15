/*
 * Every method names the cache by the entry path URL and the cache name, and each declares
 * RepositoryExceptionHolder; only createCacheItem also declares the illegal-name and
 * duplicate-name holders.
 */
package com.ralnoro.svcs.reportrepository.client;

import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;

import java.util.List;

/**
 * The items of one cache of a report repository entry.
 */
public interface CacheServiceInterface {

	void createCacheItem(String entryPathUrl, String cacheName, String cacheItemName) throws RepositoryIllegalNameExceptionHolder, RepositoryDuplicateNameExceptionHolder, RepositoryExceptionHolder;

	boolean existsCacheItem(String entryPathUrl, String cacheName, String cacheItemName) throws RepositoryExceptionHolder;

	/**
	 * Returns a raw List, so the item type is not fixed by this signature.
	 */
	List listCacheItems(String entryPathUrl, String cacheName) throws RepositoryExceptionHolder;

	/**
	 * Takes no item name, so it addresses the cache as a whole, not a single item.
	 */
	void delete(String entryPathUrl, String cacheName) throws RepositoryExceptionHolder;
}
