/*
 * Stand-in for the report repository library's RepositoryFactory: the report repositories that a
 * session reaches, one for each repository of the metadata server that authenticated the session's
 * user (read through the metadata-server stand-in, com.ralnoro.metadata.server.MetadataServer).
 * The factory caches the repositories it opened until clearCache.
 */
package com.ralnoro.report.repository;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RepositoryFactory
{
    private final ServerInterface server;
    private final String user;
    private final String session;
    private final Map<String, OMRRepository> cache = new LinkedHashMap<String, OMRRepository>();

    public RepositoryFactory(SessionContextInterface sessionContext) throws RepositoryException
    {
        try
        {
            UserContextInterface userContext = sessionContext.getUserContext();
            server = userContext.getAuthServer();
            user = userContext.getName();
            session = sessionContext.getEntityKey();
        }
        catch (RemoteException e)
        {
            throw new RepositoryException("The session's metadata server can't be reached: " + e.getMessage(), e);
        }
        catch (ServiceException e)
        {
            throw new RepositoryException("The session's metadata server can't be reached: " + e.getMessage(), e);
        }
    }

    /** The repository handle of a metadata repository, from the cache or newly opened. */
    private synchronized OMRRepository repository(RepositoryInterface metadataRepository)
            throws ServiceException, RemoteException
    {
        String name = metadataRepository.getName();
        OMRRepository repository = cache.get(name);
        if (repository == null || repository.isClosed())
        {
            repository = new OMRRepository(metadataRepository.getId(), name, user, session);
            cache.put(name, repository);
        }
        return repository;
    }

    public List getReportRepositories() throws RepositoryException
    {
        try
        {
            List<Repository> repositories = new ArrayList<Repository>();
            for (Object metadataRepository : server.getRepositories())
            {
                repositories.add(repository((RepositoryInterface) metadataRepository));
            }
            return repositories;
        }
        catch (RemoteException e)
        {
            throw new RepositoryException("The repositories can't be read: " + e.getMessage(), e);
        }
        catch (ServiceException e)
        {
            throw new RepositoryException("The repositories can't be read: " + e.getMessage(), e);
        }
    }

    public Repository getReportRepository(String name) throws RepositoryException
    {
        for (Object repository : getReportRepositories())
        {
            if (((Repository) repository).getName().equals(name))
            {
                return (Repository) repository;
            }
        }
        throw new RepositoryNotFoundException("There is no report repository " + name + ".");
    }

    /**
     * The repository that the path URL names (METASERVER names the foundation repository), or
     * null when the path lies outside every report repository.
     */
    public Repository getReportRepository(PathUrl pathUrl) throws RepositoryException
    {
        String name = pathUrl.getServerName();
        if (PathUrl.METASERVER.equals(name))
        {
            try
            {
                name = server.getFoundationRepository().getName();
            }
            catch (RemoteException e)
            {
                throw new RepositoryException("The foundation repository can't be read: " + e.getMessage(), e);
            }
            catch (ServiceException e)
            {
                throw new RepositoryException("The foundation repository can't be read: " + e.getMessage(), e);
            }
        }
        for (Object repository : getReportRepositories())
        {
            if (((Repository) repository).getName().equals(name))
            {
                return (Repository) repository;
            }
        }
        return null;
    }

    public synchronized void clearCache()
    {
        cache.clear();
    }

    public synchronized String getCacheStatus()
    {
        return cache.size() + " report repositories cached" + (cache.isEmpty() ? "" : ": " + String.join(", ", cache.keySet()));
    }
}
