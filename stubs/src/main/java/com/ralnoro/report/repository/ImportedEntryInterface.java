/*
 * Stand-in for the report repository library's ImportedEntryInterface: an entry whose transient
 * data (its caches) can be dropped.
 */
package com.ralnoro.report.repository;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface ImportedEntryInterface extends EntryInterface
{
    void deleteTransientData() throws RepositoryException, ServiceException, RemoteException;
}
