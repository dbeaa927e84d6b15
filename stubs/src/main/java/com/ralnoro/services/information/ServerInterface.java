/*
 * Stand-in for the platform's information-service view of the metadata server, as a user
 * reaches it (UserContextInterface.getAuthServer()). Part of the metadata-server stand-in; see
 * com.ralnoro.metadata.server.MetadataServer.
 */
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface ServerInterface
{
    /** The objects of every repository that meet the filter, as smart objects. */
    List search(FilterInterface filter) throws ServiceException, RemoteException;

    RepositoryInterface getFoundationRepository() throws ServiceException, RemoteException;

    List getRepositories() throws ServiceException, RemoteException;

    /** The repositories; the flag (whether to include project repositories) is not applied. */
    List getRepositories(boolean all) throws ServiceException, RemoteException;

    String getProtocol() throws ServiceException, RemoteException;

    String getHost() throws ServiceException, RemoteException;

    int getPort() throws ServiceException, RemoteException;

    /** The smart object with the id (plain, "id/Type" or "OMSOBJ:Type/id"), or null. */
    default com.ralnoro.services.information.metadata.MetadataInterface fetch(String id) throws ServiceException, RemoteException
    {
        return (com.ralnoro.services.information.metadata.MetadataInterface) com.ralnoro.metadata.server.MdTypes
                .soi(com.ralnoro.metadata.server.MetadataServer.get().getObject(id));
    }

    default List browseSearch(FilterInterface filter) throws ServiceException, RemoteException
    {
        return search(filter);
    }
}
