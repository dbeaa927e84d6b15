/*
 * Deletes the transient data of one imported entry, addressed by path URL. Repository and service
 * failures come back as their holder types, and a RemoteException as an unchecked exception.
 */
package com.ralnoro.svcs.reportrepository.impl;

import com.ralnoro.report.repository.ImportedEntryInterface;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.reportrepository.client.ImportedEntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ServiceExceptionHolder;

import java.rmi.RemoteException;

@SuppressWarnings({ "unchecked", "rawtypes" } )
public class ImportedEntryService
	extends BaseService
    implements ImportedEntryServiceInterface
{
    public void deleteTransientData(String entryPathUrl)
        throws RepositoryExceptionHolder, ServiceExceptionHolder
    {
        try {
            // The entry at the path must be an imported entry. Any other kind makes this cast
            // throw ClassCastException, which none of the catches handle.
            ImportedEntryInterface ii = (ImportedEntryInterface) getRREntryInterface(entryPathUrl);
            ii.deleteTransientData();
        }
        catch (RepositoryException e) {
        	throw convert(e, new RepositoryExceptionHolder());
        }
        catch (ServiceException e) {
        	throw convert(e, new ServiceExceptionHolder());
        }
        catch (RemoteException e) {
            throw convertToRuntime(e);
        }
    }

}
