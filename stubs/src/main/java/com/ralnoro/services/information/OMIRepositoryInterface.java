/*
 * Stand-in for the platform's metadata-server repository (see com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface OMIRepositoryInterface extends RepositoryInterface
{
    /** Creates an object of the metadata type in the repository; returns its metadata.remote view. */
    default Object createMetadata(String name, String type) throws ServiceException, RemoteException
    {
        return MdTypes.joma(MetadataServer.get().create(type, getId(), null, name), null);
    }

    /** The id of the repository, e.g. A0000001. */
    default String getDefaultRepositoryId() throws ServiceException, RemoteException
    {
        return getId();
    }

    /** The number of objects the filter finds; the stand-in keeps no access controls that a search would apply. */
    default int getCountNoSecurity(FilterInterface filter, String options) throws ServiceException, RemoteException
    {
        return search(filter).size();
    }

    /** Deletes the metadata.remote object. */
    default void deleteEntity(Object entity) throws ServiceException, RemoteException
    {
        MetadataServer.get().delete(MdTypes.record(entity).getId());
    }

    /** Deletes each metadata.remote object of the list. */
    default void deleteEntities(java.util.List entities) throws ServiceException, RemoteException
    {
        for (Object entity : new java.util.ArrayList<Object>(entities))
        {
            deleteEntity(entity);
        }
    }
}
