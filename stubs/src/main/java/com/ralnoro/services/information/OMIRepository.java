/*
 * Stand-in for the platform's OMIRepository: one repository of the metadata-server stand-in
 * (com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public class OMIRepository implements OMIRepositoryInterface
{
    private final String id;

    public OMIRepository(String id)
    {
        this.id = id;
    }

    @Override
    public String getName() throws ServiceException, RemoteException
    {
        return MetadataServer.get().repositoryName(id);
    }

    @Override
    public String getISName() throws ServiceException, RemoteException
    {
        return getName();
    }

    @Override
    public String getId() throws ServiceException, RemoteException
    {
        return id;
    }

    @Override
    public List search(FilterInterface filter) throws ServiceException, RemoteException
    {
        try
        {
            return MdTypes.soi(MetadataServer.get().search(null, r -> r.getRepositoryId().equals(id) && filter.matches(r)));
        }
        catch (IllegalArgumentException e)
        {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    private static final InformationServiceInterface INFORMATION_SERVICE = new InformationService();

    /** The information service of the metadata-server repositories. */
    public static InformationServiceInterface getInformationService()
    {
        return INFORMATION_SERVICE;
    }
}
