/*
 * Stand-in for the platform's information service: searches the repositories that a user can
 * reach through the named protocols. The stand-in serves the "omi" protocol (the metadata
 * server); see com.ralnoro.metadata.server.MetadataServer.
 */
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.List;

public interface InformationServiceInterface
{
    /** The matching objects, as browse objects (services.information.browse.BrowseMetadataInterface). */
    List browseSearchProtocols(UserContextInterface user, List protocols, FilterInterface filter)
            throws ServiceException, RemoteException;

    /** The matching objects, as smart objects (services.information.metadata.*Interface). */
    List searchProtocols(UserContextInterface user, List protocols, FilterInterface filter)
            throws ServiceException, RemoteException;
}
