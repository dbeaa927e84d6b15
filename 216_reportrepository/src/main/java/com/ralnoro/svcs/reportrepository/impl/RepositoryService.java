/*
 * Exposes operations on one named report repository as a service that takes plain strings. Each
 * method resolves the repository by name with the inherited getRepository, builds a PathUrl from
 * string arguments where needed, calls the repository and returns locations as strings. No
 * repository is kept between calls, so every call looks it up again. Checked repository failures
 * become client holder exceptions via convert, or unchecked exceptions via convertToRuntime in
 * methods that declare none; SecurityException is converted only by the three lookup methods.
 */
package com.ralnoro.svcs.reportrepository.impl;

import com.ralnoro.report.repository.DirectoryInterface;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.Repository;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryNotFoundException;
import com.ralnoro.report.repository.UrlChangeCode;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.svcs.reportrepository.client.RepositoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;

import org.apache.log4j.Logger;

public class RepositoryService extends BaseService implements RepositoryServiceInterface {

	// Logger
	private final static Logger logger = Logger.getLogger(RepositoryService.class);

	/*
	 * Get the location url of the File (Entry) located at entryPathUrl.
	 */	
	public String getEntry(String reposName, String entryPathUrl) throws RepositoryNotFoundExceptionHolder,
				RepositoryExceptionHolder,	SecurityExceptionHolder {
		Repository repos;	
		EntryInterface ei;
		try {
			repos = getRepository(reposName);
			ei = repos.getEntry(new PathUrl(entryPathUrl));
			return ei.getLocationUrl().toString();
		}
		catch (RepositoryNotFoundException e) {
			throw convert(e, new RepositoryNotFoundExceptionHolder());
		}
		catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		}
		catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		}
	}
	
	public String getDirectory(String reposName, String dirPathUrl) throws RepositoryNotFoundExceptionHolder,
				RepositoryExceptionHolder, SecurityExceptionHolder {
		Repository repos;		
		DirectoryInterface di;
		try {
			repos = getRepository(reposName);
			di = repos.getDirectory(new PathUrl(dirPathUrl));
			return di.getLocationUrl().toString();
		}
		catch (RepositoryNotFoundException e) {
			throw convert(e, new RepositoryNotFoundExceptionHolder());
		}
		catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		}
		catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		}
	}
	
	public String getDirectoryFromName(String reposName, String dirName) throws RepositoryNotFoundExceptionHolder,
			RepositoryExceptionHolder, SecurityExceptionHolder {
		Repository repos;	
		DirectoryInterface di;
		try {
			repos = getRepository(reposName);
			// Looks the directory up by its plain name rather than by a PathUrl, unlike
			// getDirectory; failures are mapped to holders in the same way.
			di = repos.getDirectory(dirName);
			return di.getLocationUrl().toString();
		}
		catch (RepositoryNotFoundException e) {
			throw convert(e, new RepositoryNotFoundExceptionHolder());
		}
		catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		}
		catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		}
	}
		
	public String ensurePath(String reposName, String dirPathUrl) throws RepositoryExceptionHolder {
		Repository repos;		
		DirectoryInterface di;
		try {
			repos = getRepository(reposName);
			di = repos.ensurePath(new PathUrl(dirPathUrl));
		}
		catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		}
		// Returned outside the try: di is always assigned at this point because any
		// RepositoryException has already been rethrown, and RepositoryException is the only
		// exception converted in this method.
		return di.getLocationUrl().toString();
	}

	public void refreshPathUrl(String reposName, String pathUrl, String changeType) throws RepositoryExceptionHolder {
		Repository repos;
		UrlChangeCode urlChangeCode;
		try {
			repos = getRepository(reposName);
			// changeType must exactly equal the toString form of DELETE or RENAME. Any other
			// value, including null because equals(null) is false, raises an
			// IllegalArgumentException that the catch below does not handle, so it reaches the
			// caller unconverted. The repository is looked up before this check, so an unknown
			// repository name fails first.
			if (UrlChangeCode.DELETE.toString().equals(changeType))
					urlChangeCode = UrlChangeCode.DELETE;
			else if (UrlChangeCode.RENAME.toString().equals(changeType))
				urlChangeCode = UrlChangeCode.RENAME;
			else
				throw new IllegalArgumentException("Illegal Change Type");
			repos.refreshPathUrl(new PathUrl(pathUrl), urlChangeCode);
		}
		catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		}
	}

	/*
	 * Returns the name of this Repository.
	 */
	public String getName(String reposName) {
		Repository repos;
		try {
			repos = getRepository(reposName);
			return repos.getName();
		}
		catch (RepositoryException e) {
			// The method declares no checked exceptions, so the failure is rethrown as whatever
			// unchecked exception convertToRuntime produces.
			throw convertToRuntime(e);
		}
	}
	
	/*
	 * Returns the Repository ID.
	 */
	public String getRepositoryId(String reposName) {
		Repository repos;
		try {
			repos = getRepository(reposName);
			return repos.getRepositoryId();
		}
		catch (RepositoryException e) {
			throw convertToRuntime(e);
		}
	}
	
	/*
	 * Ensures that content exists at the root entry of this repository.
	 */
	public void ensureRepositoryContentExists(String reposName) throws RepositoryExceptionHolder {
		Repository repos;
		try {
			repos = getRepository(reposName);
			repos.ensureRepositoryContentExists();
		}
		catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		}			
	}
	
	/*
	 * Ensures that content exists at the root entry of this repository,
	 * using the given root folder name.
	 */
	public void ensureRepositoryContentExists(String reposName, String rootFolderName) throws RepositoryExceptionHolder {
		Repository repos;
		try {
			repos = getRepository(reposName);
			repos.ensureRepositoryContentExists(rootFolderName);
		}
		catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		}			
	}
	
	/*
	 * Get this Repository's Home Directory.
	 */
	public String getHomeDirectory(String reposName) 
		throws RepositoryNotFoundExceptionHolder {
		Repository repos;
		try {
			repos = getRepository(reposName);
			return repos.getHomeDirectory();
		}
		catch (RepositoryNotFoundException e) {
			throw convert(e, new RepositoryNotFoundExceptionHolder());
		}
		catch (RepositoryException e) {
			throw convertToRuntime(e);
		}
	}
	
	/*
	 * Get this Repository's Root Directory.
	 */
	public String getRootDirectory(String reposName) 
		throws RepositoryNotFoundExceptionHolder {
		Repository repos;
		try {
			repos = getRepository(reposName);
			return repos.getRootDirectory();
		}
		catch (RepositoryNotFoundException e) {
			throw convert(e, new RepositoryNotFoundExceptionHolder());
		}
		catch (RepositoryException e) {
			throw convertToRuntime(e);
		}
	}	
	
	/*
	 * Indicates that this Repository is managed by the Report Repository Service.
	 */
	public boolean hasReportRepositoryService(String reposName) {
		Repository repos;
		try {
			repos = getRepository(reposName);
			return repos.hasReportRepositoryService();
		}
		catch (RepositoryException e) {
			throw convertToRuntime(e);
		}
	}
		
	/*
	 * Closes the Repository and the Repository factory.
	 */
	public void close(String reposName)
	{
		Repository repos;
		try {
			repos = getRepository(reposName);
			// The repository is closed before the factory; if repos.close fails,
			// closeRepositoryFactory is skipped and the failure is rethrown unchecked.
			repos.close();
			closeRepositoryFactory();
		}
		catch (RepositoryException e) {
			throw convertToRuntime(e);
		}
	}

}
