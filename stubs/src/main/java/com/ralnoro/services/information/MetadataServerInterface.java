/*
 * Stand-in for the platform's MetadataServerInterface: the metadata server with the lookups that
 * go beyond a server view. Reads the metadata-server stand-in
 * (com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.SimpleUserIdentity;
import com.ralnoro.services.user.UserIdentityInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public interface MetadataServerInterface extends ServerInterface
{
    /** The logins (user id and password) of the authentication domain, as identities. */
    default List<UserIdentityInterface> getLoginsForAuthDomain(String authDomain) throws ServiceException, RemoteException
    {
        List<UserIdentityInterface> identities = new ArrayList<UserIdentityInterface>();
        for (MdRecord login : MetadataServer.get().search("Login", r -> true))
        {
            for (MdRecord domain : login.association("Domain"))
            {
                if (domain.getName() != null && domain.getName().equals(authDomain))
                {
                    identities.add(new SimpleUserIdentity(login.attribute("UserId"), login.attribute("Password"), authDomain));
                }
            }
        }
        return identities;
    }
}
