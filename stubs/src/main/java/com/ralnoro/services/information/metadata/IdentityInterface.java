/*
 * Stand-in for the platform's information-service smart object Identity (see com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface IdentityInterface extends MetadataInterface
{
    String getDisplayName() throws ServiceException, RemoteException;

    void setDisplayName(String displayName) throws ServiceException, RemoteException;

    default List getIdentityGroups() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("IdentityGroups"));
    }

    default List getLogins() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("Logins"));
    }

    default void addLogin(LoginInterface value) throws ServiceException, RemoteException
    {
        MetadataServer.get().associate(MdTypes.record(this), "Logins", MdTypes.record(value));
    }

    default void removeLogin(LoginInterface value) throws ServiceException, RemoteException
    {
        MetadataServer.get().dissociate(MdTypes.record(this), "Logins", MdTypes.record(value));
    }

}
