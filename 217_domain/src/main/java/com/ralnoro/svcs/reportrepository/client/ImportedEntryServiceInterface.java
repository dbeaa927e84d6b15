/*
 * One call names an imported entry by its path URL and declares the general repository holder and
 * ServiceExceptionHolder.
 */
package com.ralnoro.svcs.reportrepository.client;

import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ServiceExceptionHolder;

/**
 * Entries imported into a report repository.
 */
public interface ImportedEntryServiceInterface {

	void deleteTransientData(String entryPathUrl) throws RepositoryExceptionHolder, ServiceExceptionHolder;
}
