/*
 * Stand-in for the platform's smart object of an index of a table (metadata type Index): its
 * columns (metadata-server stand-in com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface IndexInterface extends MetadataInterface
{
    List getColumns() throws ServiceException, RemoteException;
}
