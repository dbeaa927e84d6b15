/*
 * Every method takes the repository name first, then a path URL or name where one is needed;
 * lookups return their result as a String. ensureRepositoryContentExists has two overloads, the
 * second adding a root folder name.
 */
package com.ralnoro.svcs.reportrepository.client;

import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;

/**
 * A report repository named by the caller: its entries, directories and paths.
 */
public interface RepositoryServiceInterface {

	String getEntry(String reposName, String entryPathUrl) throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

	String getDirectory(String reposName, String dirPathUrl) throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

	/**
	 * Takes a directory name where getDirectory takes a path URL; both declare the same holders.
	 */
	String getDirectoryFromName(String reposName, String dirName) throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder;

	/**
	 * ensurePath declares only RepositoryExceptionHolder.
	 */
	String ensurePath(String reposName, String dirPathUrl) throws RepositoryExceptionHolder;

	/**
	 * changeType is a free String; this signature sets no allowed values.
	 */
	void refreshPathUrl(String reposName, String pathUrl, String changeType) throws RepositoryExceptionHolder;

	String getName(String reposName);

	String getRepositoryId(String reposName);

	void ensureRepositoryContentExists(String reposName) throws RepositoryExceptionHolder;

	void ensureRepositoryContentExists(String reposName, String rootFolderName) throws RepositoryExceptionHolder;

	/**
	 * getHomeDirectory and getRootDirectory declare only the not-found holder.
	 */
	String getHomeDirectory(String reposName) throws RepositoryNotFoundExceptionHolder;

	String getRootDirectory(String reposName) throws RepositoryNotFoundExceptionHolder;

	/**
	 * hasReportRepositoryService and close declare no checked exceptions, nor do getName and
	 * getRepositoryId.
	 */
	boolean hasReportRepositoryService(String reposName);

	void close(String reposName);
}
