/*
 * Exposes the repository factory's operations as a service: each method gets the factory from the
 * inherited getRepositoryFactory, calls one factory operation and reduces any Repository results
 * to their names. Failures from the factory are logged first; the cache methods then rethrow them
 * as unchecked RuntimeExceptions, while the lookup methods throw the holder that convert builds
 * from the caught exception.
 */
package com.ralnoro.svcs.reportrepository.impl;

import com.ralnoro.report.repository.Repository;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryFactory;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.svcs.reportrepository.client.RepositoryFactoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class RepositoryFactoryService extends BaseService 
	implements RepositoryFactoryServiceInterface {

	// Logger
	private final static Logger logger = Logger.getLogger(RepositoryFactoryService.class);

    /*
     * Clear cached Repositories.
     */
	public void clearCache() {
		
		try {
	    	RepositoryFactory rf = getRepositoryFactory();
			rf.clearCache();
		}
		catch (RepositoryException e) {
			// Unlike the lookup methods below, callers get an unchecked RuntimeException that
			// carries the original RepositoryException as its cause.
			logger.error(e);
	        throw new RuntimeException(e);
		}
	}
	
	/*
	 * Returns a status of the Repository cache.
	 */
	public String getCacheStatus()
	{		
		try {
	    	RepositoryFactory rf = getRepositoryFactory();
			return rf.getCacheStatus();
		}
		catch (RepositoryException e) {
			logger.error(e);
	        throw new RuntimeException(e);
		}
	}
	
	/*
	 * Returns the name of the Repository a Pathed folder object belongs to.
	 */
	public String getReportRepository(String pathUrl) throws RepositoryExceptionHolder {
		Repository repos;
    	RepositoryFactory rf;
		
		try {
	    	rf = getRepositoryFactory();
			repos = rf.getReportRepository(new PathUrl(pathUrl));
		}
		catch (RepositoryException e) {
			logger.error(e);
			throw convert(e, new RepositoryExceptionHolder());
		}
		
		// A null repository from the factory is returned as a null name instead of an error, so
		// callers must check the result for null.
		if (repos == null) return null;		
		return repos.getName();		
	}
	
    /*
     * Returns the names of all the Report Repositories.
     */
    public List getReportRepositories() throws RepositoryExceptionHolder {
    	RepositoryFactory rf;
    	
    	try {
	    	rf = getRepositoryFactory();
	    	List repositories = rf.getReportRepositories();
	    	// Names are collected in the factory's list order, so an empty factory list gives an
	    	// empty result; each element is cast to Repository, so an element of any other type
	    	// would fail with a ClassCastException.
	    	List repositoryNames = new ArrayList();
	    	
	    	for (Object repos : repositories)
	    		repositoryNames.add(((Repository)repos).getName());
	    	
	    	return repositoryNames;
    	}
		catch (RepositoryException e) {
			logger.error(e);
			throw convert(e, new RepositoryExceptionHolder());
		}
    }
}
