/*
 * Every method takes a path URL string for the directory or entry, and methods that create, find
 * or rename hand back their result as a String. Errors come as checked holder exceptions, which
 * ReportRepositoryExceptionResolver maps onto SOAP fault elements named after each holder without
 * its Holder suffix. getName and isDirectory declare none.
 */
package com.ralnoro.svcs.reportrepository.client;

import com.ralnoro.svcs.reportrepository.client.domain.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryCreateExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDeleteExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotDirectoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;

/**
 * A directory of a report repository, named by its path URL: its entries and subdirectories.
 */
public interface DirectoryServiceInterface {

	/**
	 * Declares seven holders, among them RepositoryNotDirectoryExceptionHolder, where
	 * createDirectory declares RepositoryCreateExceptionHolder instead.
	 */
	String createEntry(String entryPathUrl, String entryName) throws RepositoryIllegalNameExceptionHolder, RepositoryNotDirectoryExceptionHolder, RepositoryLockedExceptionHolder, RepositoryDuplicateNameExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder, IllegalArgumentExceptionHolder;

	/**
	 * delete declares the locked, general and security holders.
	 */
	void delete(String entryPathUrl) throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

	/**
	 * deleteWithNoFilter declares RepositoryDeleteExceptionHolder and the general holder, but
	 * neither the locked nor the security holder that delete declares.
	 */
	void deleteWithNoFilter(String entryPathUrl) throws RepositoryDeleteExceptionHolder, RepositoryExceptionHolder;

	/**
	 * Takes the entry name separately from the path URL; an illegal name is a declared failure.
	 */
	boolean entryExists(String entryPathUrl, String entryName) throws RepositoryIllegalNameExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

	String getEntry(String entryPathUrl, String entryName) throws RepositoryIllegalNameExceptionHolder, RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

	/**
	 * Unlike getEntry, getDirectory does not declare the illegal-name holder.
	 */
	String getDirectory(String entryPathUrl, String dirName) throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

	/**
	 * getName and isDirectory declare no checked exceptions, so calls need no try block.
	 */
	String getName(String entryPathUrl);

	boolean isDirectory(String entryPathUrl);

	/**
	 * Returns the renamed item as a String; the old path URL argument may not name it afterwards.
	 */
	String renameTo(String entryPathUrl, String newName) throws RepositoryIllegalNameExceptionHolder, RepositoryDuplicateNameExceptionHolder, RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder, IllegalArgumentExceptionHolder;

	String createDirectory(String dirPathUrl, String dirName) throws RepositoryCreateExceptionHolder, RepositoryIllegalNameExceptionHolder, RepositoryLockedExceptionHolder, RepositoryDuplicateNameExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder, IllegalArgumentExceptionHolder;

	/**
	 * Takes two path URLs, the directory to move and its destination, and returns nothing.
	 */
	void moveTo(String dirPathUrl, String moveToDirPathUrl) throws RepositoryIllegalNameExceptionHolder, RepositoryDuplicateNameExceptionHolder, RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;
}
