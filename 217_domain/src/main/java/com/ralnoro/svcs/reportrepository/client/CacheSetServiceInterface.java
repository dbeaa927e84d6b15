/*
 * Every method names the entry by its path URL. Only createCache declares the illegal-name, locked
 * and duplicate-name holders; listCaches and existsCache declare just RepositoryExceptionHolder.
 */
package com.ralnoro.svcs.reportrepository.client;

import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;

import java.util.List;

/**
 * The caches of a report repository entry.
 */
public interface CacheSetServiceInterface {

	void createCache(String entryPathUrl, String cacheName) throws RepositoryIllegalNameExceptionHolder, RepositoryLockedExceptionHolder, RepositoryDuplicateNameExceptionHolder, RepositoryExceptionHolder;

	/**
	 * Returns a raw List; callers cast its members.
	 */
	List listCaches(String entryPathUrl) throws RepositoryExceptionHolder;

	boolean existsCache(String entryPathUrl, String cacheName) throws RepositoryExceptionHolder;
}
