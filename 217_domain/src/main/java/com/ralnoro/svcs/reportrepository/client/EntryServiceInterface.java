/*
 * Each method takes the entry's path URL first. Content passes as whole byte arrays; attributes
 * are read singly or as a raw List and written singly or as one AttributesType; getParentEntry
 * moves up a level and renameTo returns the renamed entry as a String. Failures are checked holder
 * exceptions that ReportRepositoryExceptionResolver maps by class name onto SOAP fault elements.
 */
package com.ralnoro.svcs.reportrepository.client;

import com.ralnoro.svcs.reportrepository.client.domain.AttributesType;
import com.ralnoro.svcs.reportrepository.client.domain.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIOExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.UnsupportedOperationExceptionHolder;

import java.util.List;

/**
 * An entry of a report repository, named by its path URL: its content and attributes.
 */
public interface EntryServiceInterface {

	/**
	 * delete and deleteContent declare the same three holders.
	 */
	void delete(String entryPathUrl) throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

	void deleteContent(String entryPathUrl) throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

	/**
	 * getAttribute declares the not-found holder and returns a plain Object the caller must cast.
	 */
	Object getAttribute(String entryPathUrl, String attrName) throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

	/**
	 * getAttributes declares no not-found holder and returns a raw List.
	 */
	List getAttributes(String entryPathUrl) throws RepositoryExceptionHolder, SecurityExceptionHolder;

	/**
	 * getContent and setContent declare only the IO and security holders, not the general one.
	 */
	byte[] getContent(String entryPathUrl) throws RepositoryIOExceptionHolder, SecurityExceptionHolder;

	String getName(String entryPathUrl);

	String getParentEntry(String entryPathUrl) throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

	/**
	 * Callers must handle UnsupportedOperationExceptionHolder as well as the general holder.
	 */
	long getSizeOfContent(String entryPathUrl) throws RepositoryExceptionHolder, UnsupportedOperationExceptionHolder;

	/**
	 * Takes an entry name besides the path URL, with the same signature and holders as
	 * DirectoryServiceInterface.entryExists.
	 */
	boolean entryExists(String entryPathUrl, String entryName) throws RepositoryIllegalNameExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

	/**
	 * isEmpty declares only RepositoryExceptionHolder.
	 */
	boolean isEmpty(String entryPathUrl) throws RepositoryExceptionHolder;

	/**
	 * getName and isDirectory declare no checked exceptions.
	 */
	boolean isDirectory(String entryPathUrl);

	String renameTo(String entryPathUrl, String newName) throws RepositoryIllegalNameExceptionHolder, RepositoryDuplicateNameExceptionHolder, RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder, IllegalArgumentExceptionHolder;

	/**
	 * setAttribute and setAttributes declare IllegalArgumentExceptionHolder, which the cache-item
	 * versions do not.
	 */
	void setAttribute(String entryPathUrl, String attrName, Object attrValue) throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder, IllegalArgumentExceptionHolder;

	void setAttributes(String entryPathUrl, AttributesType attributes) throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder, IllegalArgumentExceptionHolder;

	void setContent(String entryPathUrl, byte[] content) throws RepositoryIOExceptionHolder, SecurityExceptionHolder;

	/**
	 * Adds a deleteCaches flag to setContent; the declared holders are the same.
	 */
	void setContentWithOption(String entryPathUrl, byte[] content, boolean deleteCaches) throws RepositoryIOExceptionHolder, SecurityExceptionHolder;
}
