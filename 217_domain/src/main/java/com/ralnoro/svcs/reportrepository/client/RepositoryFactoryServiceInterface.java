package com.ralnoro.svcs.reportrepository.client;

import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;

import java.util.List;

/**
 * The report repositories the caller can reach, and the cache of repositories.
 */
public interface RepositoryFactoryServiceInterface {

	void clearCache();

	String getCacheStatus();

	String getReportRepository(String pathUrl) throws RepositoryExceptionHolder;

	List getReportRepositories() throws RepositoryExceptionHolder;
}
