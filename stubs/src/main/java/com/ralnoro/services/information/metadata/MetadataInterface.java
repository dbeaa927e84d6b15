/*
 * Stand-in for the platform's smart object: the information-service view of one metadata
 * object. Views are made by the metadata-server stand-in (see
 * com.ralnoro.metadata.server.MetadataServer and MdObjectHandler for how getters map onto the
 * object's attributes and associations).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface MetadataInterface
{
    default String getName() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).getName();
    }

    /** The object's id in its repository, e.g. A0000001.B0000004. */
    default String getReposId() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).getId();
    }

    default String getDescription() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).attribute("Desc");
    }
}
