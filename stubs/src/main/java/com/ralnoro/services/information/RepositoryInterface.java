/*
 * Stand-in for the platform's view of one metadata repository. Part of the metadata-server
 * stand-in; see com.ralnoro.metadata.server.MetadataServer.
 */
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface RepositoryInterface
{
    String getName() throws ServiceException, RemoteException;

    /** The repository's name as the information service knows it. */
    String getISName() throws ServiceException, RemoteException;

    /** The repository's id, e.g. A0000001. */
    String getId() throws ServiceException, RemoteException;

    /** The objects of this repository that meet the filter, as smart objects. */
    List search(FilterInterface filter) throws ServiceException, RemoteException;

    /** The objects of this repository that meet the filter, as browse objects. */
    default List browseSearch(FilterInterface filter) throws ServiceException, RemoteException
    {
        return search(filter);
    }
}
