/*
 * Stand-in for the platform's content destination of a channel or subscriber: a directory of the
 * metadata server (its base path), a path relative to it and the server that serves it (the first
 * server the directory is deployed on), or an archive path (a directory whose path is the path).
 */
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;
import java.util.List;

import com.ralnoro.services.ServiceException;

public class ContentDestination
{
    private final DirectoryInterface basePathDirectory;
    private final DirectoryInterface directory;
    private final String path;

    /** A destination under the base path directory; an archive path has none and is the directory's path. */
    public ContentDestination(DirectoryInterface basePathDirectory, DirectoryInterface directory, String path)
    {
        this.basePathDirectory = basePathDirectory;
        this.directory = directory;
        this.path = path;
    }

    public String getBasePath() throws ServiceException, RemoteException
    {
        return basePathDirectory == null ? null : basePathDirectory.getFilePath();
    }

    public DirectoryInterface getBasePathDirectory()
    {
        return basePathDirectory;
    }

    public DirectoryInterface getDirectory()
    {
        return directory;
    }

    public String getPath()
    {
        return path;
    }

    /** The first server the directory is deployed on, or null. */
    public ServerInterface getServer() throws ServiceException, RemoteException
    {
        DirectoryInterface dir = basePathDirectory != null ? basePathDirectory : directory;
        List<?> servers = dir == null ? java.util.Collections.emptyList() : dir.getServers();
        for (Object server : servers)
        {
            if (server instanceof ServerInterface)
            {
                return (ServerInterface) server;
            }
        }
        return null;
    }

    /** The destination's place on this machine's file system: the base path and the path, or the archive path. */
    public java.io.File getFile() throws ServiceException, RemoteException
    {
        String base = getBasePath();
        return base == null ? new java.io.File(path) : path == null || path.isEmpty() ? new java.io.File(base) : new java.io.File(base, path);
    }
}
