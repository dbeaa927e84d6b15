/*
 * Stand-in for the platform's information-service smart object Login (see com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface LoginInterface extends MetadataInterface
{
    String getUserId() throws ServiceException, RemoteException;

    void setUserId(String value) throws ServiceException, RemoteException;

    String getPassword() throws ServiceException, RemoteException;

    void setPassword(String value) throws ServiceException, RemoteException;

    default String getDomain() throws ServiceException, RemoteException
    {
        List<MdRecord> domains = MdTypes.record(this).association("Domain");
        return domains.isEmpty() ? null : domains.get(0).getName();
    }

    default void setDomain(String name) throws ServiceException, RemoteException
    {
        MdRecord login = MdTypes.record(this);
        for (MdRecord old : login.association("Domain"))
        {
            MetadataServer.get().dissociate(login, "Domain", old);
        }
        for (MdRecord domain : MetadataServer.get().search("AuthenticationDomain", r -> name != null && name.equals(r.getName())))
        {
            MetadataServer.get().associate(login, "Domain", domain);
            return;
        }
    }

}
