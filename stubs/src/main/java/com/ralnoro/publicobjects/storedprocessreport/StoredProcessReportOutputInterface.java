/*
 * Stand-in for the platform's output (one generation) of a stored process report: when and by whom
 * it was made, when it expires, the stored process's condition code and error, and its result
 * package.
 */
package com.ralnoro.publicobjects.storedprocessreport;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.publish.ResultPackageInterface;

import java.rmi.RemoteException;
import java.util.Date;

public interface StoredProcessReportOutputInterface
{
    long getGeneration() throws ServiceException, RemoteException;

    String getName() throws ServiceException, RemoteException;

    Date getCreationDate() throws ServiceException, RemoteException;

    String getCreator() throws ServiceException, RemoteException;

    Date getExpirationDate() throws ServiceException, RemoteException;

    boolean isExpired() throws ServiceException, RemoteException;

    int getSASConditionCode() throws ServiceException, RemoteException;

    boolean isValid() throws ServiceException, RemoteException;

    String getError() throws ServiceException, RemoteException;

    ResultPackageInterface getPackage() throws ServiceException, RemoteException;

    void delete() throws ServiceException, RemoteException;
}
