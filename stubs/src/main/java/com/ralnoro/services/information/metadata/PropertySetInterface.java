/*
 * Stand-in for the platform's smart object of a PropertySet: its name and the properties it sets
 * (its SetProperties association). Part of the metadata-server stand-in (see
 * com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface PropertySetInterface extends MetadataInterface
{
    default String getName() throws RemoteException
    {
        return MdTypes.record(this).getName();
    }

    default List getSetProperties() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("SetProperties"));
    }
}
