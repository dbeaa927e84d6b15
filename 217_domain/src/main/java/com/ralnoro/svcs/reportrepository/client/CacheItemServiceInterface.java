/*
 * Every method names one cache item by three strings, the entry's path URL, the cache name and the
 * item name, always first and in that order. Content passes as whole byte arrays, and attributes
 * are read singly or as a raw List and written singly or in one AttributesType. Failures are the
 * checked holder types of client.domain, which ReportRepositoryExceptionResolver turns into SOAP
 * faults by taking the class name without its Holder suffix as the fault element.
 */
package com.ralnoro.svcs.reportrepository.client;

import com.ralnoro.svcs.reportrepository.client.domain.AttributesType;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIOExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.UnsupportedOperationExceptionHolder;

import java.util.List;

/**
 * One item of a cache of a report repository entry: its content, attributes and lock.
 */
public interface CacheItemServiceInterface {

	/**
	 * getContent and setContent declare only the IO and security holders; every other method here
	 * declares RepositoryExceptionHolder.
	 */
	byte[] getContent(String entryPathUrl, String cacheName, String cacheItemName) throws RepositoryIOExceptionHolder, SecurityExceptionHolder;

	void setContent(String entryPathUrl, String cacheName, String cacheItemName, byte[] content) throws RepositoryIOExceptionHolder, SecurityExceptionHolder;

	/**
	 * Besides the general holder, callers must handle UnsupportedOperationExceptionHolder.
	 */
	long getSizeOfContents(String entryPathUrl, String cacheName, String cacheItemName) throws RepositoryExceptionHolder, UnsupportedOperationExceptionHolder;

	void delete(String entryPathUrl, String cacheName, String cacheItemName) throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

	/**
	 * The value comes back as a plain Object, so callers must cast it to whatever type was stored.
	 */
	Object getAttribute(String entryPathUrl, String cacheName, String cacheItemName, String attrName) throws RepositoryNotFoundExceptionHolder, RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

	/**
	 * Returns a raw List with no element type, so its members must be cast.
	 */
	List getAttributes(String entryPathUrl, String cacheName, String cacheItemName) throws RepositoryNotFoundExceptionHolder, RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

	void setAttribute(String entryPathUrl, String cacheName, String cacheItemName, String attrName, Object attrValue) throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

	/**
	 * The bulk form of setAttribute, with the same three declared holders.
	 */
	void setAttributes(String entryPathUrl, String cacheName, String cacheItemName, AttributesType attributes) throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

	/**
	 * lock and unlock declare RepositoryLockedExceptionHolder, as do delete and all four attribute
	 * methods.
	 */
	void lock(String entryPathUrl, String cacheName, String cacheItemName) throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

	void unlock(String entryPathUrl, String cacheName, String cacheItemName) throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;
}
