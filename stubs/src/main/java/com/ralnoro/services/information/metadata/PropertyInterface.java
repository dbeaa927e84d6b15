/*
 * Stand-in for the platform's smart object of a Property: its key is the PropertyName attribute
 * and its value the DefaultValue attribute. Part of the metadata-server stand-in (see
 * com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface PropertyInterface extends MetadataInterface
{
    default String getKey() throws ServiceException, RemoteException
    {
        String key = MdTypes.record(this).attribute("PropertyName");
        return key == null ? MdTypes.record(this).getName() : key;
    }

    default void setKey(String key) throws ServiceException, RemoteException
    {
        MdTypes.record(this).setAttribute("PropertyName", key);
    }

    default String getValue() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).attribute("DefaultValue");
    }

    default void setValue(String value) throws ServiceException, RemoteException
    {
        MdTypes.record(this).setAttribute("DefaultValue", value);
    }
}
