/*
 * Stand-in for the report repository library's OMRID: the identity of a report repository in its
 * metadata server, which resolves path URLs to the places of their content.
 */
package com.ralnoro.report.repository;

import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.report.repository.RepositoryContent.Node;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.PathUrl;

import java.rmi.RemoteException;

public class OMRID
{
    private final OMRRepository repository;

    OMRID(OMRRepository repository)
    {
        this.repository = repository;
    }

    OMRRepository getRepository()
    {
        return repository;
    }

    /** The content location of the directory at the path URL, or null when there is none. */
    public String resolveName(PathUrl pathUrl)
    {
        Node node = RepositoryContent.find(repository.contentId(), pathUrl.getPath() + pathUrl.getName());
        return node != null && node.directory ? node.path() : null;
    }

    /**
     * Whether the content server of the path URL's repository answers: the repository must be
     * one of the metadata server's (METASERVER names the foundation repository).
     */
    public static boolean pingDAVServer(String pathUrl) throws ServiceException, RemoteException
    {
        String name;
        try
        {
            name = new PathUrl(pathUrl).getServerName();
        }
        catch (IllegalArgumentException e)
        {
            throw new ServiceException(e.getMessage(), e);
        }
        MetadataServer metadata = MetadataServer.get();
        for (String id : metadata.repositoryIds())
        {
            if (metadata.repositoryName(id).equals(name)
                    || PathUrl.METASERVER.equals(name) && id.equals(metadata.foundationRepositoryId()))
            {
                return true;
            }
        }
        return false;
    }
}
