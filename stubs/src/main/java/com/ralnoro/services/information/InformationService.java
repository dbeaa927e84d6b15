/*
 * Stand-in for the platform's information service (the program's bean "informationService"):
 * searches the metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer) for the
 * "omi" protocol; other protocols reach no repository here.
 */
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class InformationService implements InformationServiceInterface
{
    @Override
    public List browseSearchProtocols(UserContextInterface user, List protocols, FilterInterface filter)
            throws ServiceException, RemoteException
    {
        return searchProtocols(user, protocols, filter);
    }

    @Override
    public List searchProtocols(UserContextInterface user, List protocols, FilterInterface filter)
            throws ServiceException, RemoteException
    {
        if (user == null)
        {
            throw new ServiceException("No user context for the search.");
        }
        if (protocols != null && !protocols.contains("omi"))
        {
            return new ArrayList();
        }
        return user.getAuthServer().search(filter);
    }
}
