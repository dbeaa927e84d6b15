/*
 * Stand-in for the platform's PathUrl: names a metadata object by its folder path, as
 * SBIP://<server>/<folder>/<folder>/<name>(<type>). The server part is a repository name, or
 * METASERVER for the metadata server's foundation repository; the type part is optional. Part of
 * the metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;

import java.rmi.RemoteException;

public class PathUrl implements Cloneable
{
    public static final String METASERVER = "METASERVER";

    private static final String SCHEME = "SBIP://";

    private String serverName;
    /** The folder path, from "/" to the last "/" before the name. */
    private String path;
    private String name;
    private String type;

    /** Parses a path URL; a malformed one is an IllegalArgumentException. */
    public PathUrl(String url)
    {
        if (url == null || !url.regionMatches(true, 0, SCHEME, 0, SCHEME.length()))
        {
            throw new IllegalArgumentException("\"" + url + "\" is not a path URL (" + SCHEME + "...).");
        }
        String rest = url.substring(SCHEME.length());
        int slash = rest.indexOf('/');
        serverName = slash < 0 ? rest : rest.substring(0, slash);
        rest = slash < 0 ? "/" : rest.substring(slash).replaceAll("/{2,}", "/");
        int last = rest.lastIndexOf('/');
        path = rest.substring(0, last + 1);
        name = rest.substring(last + 1);
        if (name.endsWith(")") && name.lastIndexOf('(') >= 0)
        {
            type = name.substring(name.lastIndexOf('(') + 1, name.length() - 1);
            name = name.substring(0, name.lastIndexOf('('));
        }
        if (serverName.length() == 0)
        {
            throw new IllegalArgumentException("\"" + url + "\" names no server.");
        }
    }

    /** The path URL of the absolute folder path (e.g. /Shared Data/x(Report)) on the root's server. */
    public PathUrl(PathUrl root, String absolutePath)
    {
        this(SCHEME + root.getServerName() + (absolutePath.startsWith("/") ? "" : "/") + absolutePath);
    }

    /**
     * The path URL as the server reaches it: the METASERVER placeholder becomes the name of the
     * server's foundation repository.
     */
    public static PathUrl newPathUrlFromExistingUrl(ServerInterface server, PathUrl pathUrl)
            throws ServiceException, RemoteException
    {
        PathUrl result = (PathUrl) pathUrl.clone();
        if (METASERVER.equals(result.serverName))
        {
            result.serverName = server.getFoundationRepository().getName();
        }
        return result;
    }

    /** The path URL of the absolute folder path (e.g. /System/Services/x) in the server's foundation repository. */
    public static PathUrl newPathUrlFromAbsolutePath(ServerInterface server, String absolutePath)
            throws ServiceException, RemoteException
    {
        return new PathUrl(SCHEME + server.getFoundationRepository().getName() + (absolutePath.startsWith("/") ? "" : "/") + absolutePath);
    }

    /** The folder path and name, e.g. /System/Services/x; the root is "/". */
    public String getAbsolutePath()
    {
        String full = (path == null ? "/" : path) + (name == null ? "" : name);
        return full.length() > 1 && full.endsWith("/") ? full.substring(0, full.length() - 1) : full;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public String getServerName()
    {
        return serverName;
    }

    public String getPath()
    {
        return path;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /** The top folder of the path, or null for an object at the root. */
    public String getRootTree()
    {
        String[] segments = path == null ? new String[0] : path.split("/");
        return segments.length > 1 ? segments[1] : null;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    @Override
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString()
    {
        return SCHEME + serverName + (path == null ? "/" : path) + (name == null ? "" : name) + (type == null ? "" : "(" + type + ")");
    }

    /** The path to show a user: the folder path and name, without server and type. */
    public String getDisplayPath()
    {
        return getAbsolutePath();
    }
}
