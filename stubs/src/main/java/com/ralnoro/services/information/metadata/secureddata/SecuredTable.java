/*
 * Stand-in for the platform's smart object of a secured table (metadata type SecuredTable): the
 * secured library that holds it (metadata-server stand-in com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata.secureddata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.RemoteException;

public interface SecuredTable extends MetadataInterface
{
    /** The library that holds the table (its Library). */
    SecuredLibrary getLibrary() throws ServiceException, RemoteException;
}
