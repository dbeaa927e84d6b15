/*
 * Stand-in for the platform's smart object of a secured library (metadata type SecuredLibrary):
 * its tables (metadata-server stand-in com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata.secureddata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.RemoteException;
import java.util.List;

public interface SecuredLibrary extends MetadataInterface
{
    /** The library's tables (its Tables, SecuredTable objects). */
    List getTables() throws ServiceException, RemoteException;
}
