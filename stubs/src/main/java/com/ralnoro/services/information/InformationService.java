/*
 * Stand-in for the platform's information service (the program's bean "informationService"):
 * searches the metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer) for the
 * "omi" protocol; other protocols reach no repository here.
 */
package com.ralnoro.services.information;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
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

    @Override
    public MetadataInterface newMetadataInFolder(FolderInterface folder, RepositoryInterface repository, String type,
            String name) throws ServiceException, RemoteException
    {
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            MdRecord record = server.create(type, repository.getId(), null, name);
            server.associate(MdTypes.record(folder), "Members", record);
            return (MetadataInterface) MdTypes.soi(record);
        }
    }

    @Override
    public MetadataInterface newMetadata(String id, String name, RepositoryInterface repository, String type)
            throws ServiceException, RemoteException
    {
        return (MetadataInterface) MdTypes.soi(MetadataServer.get().create(type, repository.getId(), id, name));
    }

    @Override
    public MetadataInterface fetchEntityByKey(UserContextInterface user, String key) throws ServiceException, RemoteException
    {
        return (MetadataInterface) MdTypes.soi(MetadataServer.get().getObject(key));
    }
}
