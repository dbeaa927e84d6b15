/*
 * Stand-in for the platform's OMIServer: the metadata server as one user reaches it through the
 * information service. Reads the metadata-server stand-in
 * (com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class OMIServer implements MetadataServerInterface
{
    private final String user;

    public OMIServer(String user)
    {
        this.user = user;
    }

    /** The user this view of the server belongs to. */
    @Override
    public String getUser()
    {
        return user;
    }

    /** A one-time password for the user, or (null) for the user of this connection. */
    @Override
    public com.ralnoro.services.user.UserIdentityInterface generatePassword(String userid) throws ServiceException, RemoteException
    {
        return MetadataServerInterface.super.generatePassword(null == userid ? getUser() : userid);
    }

    @Override
    public List search(FilterInterface filter) throws ServiceException, RemoteException
    {
        try
        {
            return MdTypes.soi(MetadataServer.get().search(null, filter::matches));
        }
        catch (IllegalArgumentException e)
        {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /** A factory of metadata.remote objects connected to this server as its user. */
    public com.ralnoro.metadata.remote.MdFactory getMdFactory()
    {
        return new com.ralnoro.metadata.remote.MdFactoryImpl(user);
    }

    @Override
    public RepositoryInterface getFoundationRepository() throws ServiceException, RemoteException
    {
        return new OMIRepository(MetadataServer.get().foundationRepositoryId());
    }

    @Override
    public List getRepositories(boolean all) throws ServiceException, RemoteException
    {
        return getRepositories();
    }

    /** The stand-in runs inside the program: no protocol, host or port of its own. */
    @Override
    public String getProtocol()
    {
        return "in-process";
    }

    @Override
    public String getHost()
    {
        return "localhost";
    }

    @Override
    public int getPort()
    {
        return 0;
    }

    @Override
    public List getRepositories() throws ServiceException, RemoteException
    {
        List result = new ArrayList();
        for (String id : MetadataServer.get().repositoryIds())
        {
            result.add(new OMIRepository(id));
        }
        return result;
    }

    /** The store of the metadata.remote objects read through this server (the stand-in keeps none apart). */
    public com.ralnoro.metadata.remote.MdObjectStore getObjectStore()
    {
        return com.ralnoro.metadata.remote.MdFactoryImpl.smartObjectStore();
    }
}
