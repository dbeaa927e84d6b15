/*
 * Stand-in for the platform publishing framework's package helpers.
 */
package com.ralnoro.services.publish.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.ContentDestination;
import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.services.util.URIUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

public final class PackageUtil
{
    private PackageUtil()
    {
    }

    /**
     * The URL of the destination: on its server (http://host:port/base path/path), or a file URL
     * of its place on this machine where no server serves it.
     */
    public static URL getServerURL(ContentDestination cd) throws ServiceException, RemoteException
    {
        try
        {
            ServerInterface server = cd.getServer();
            if (server == null || server.getHost() == null)
            {
                return cd.getFile().toURI().toURL();
            }
            String path = cd.getBasePath() == null ? cd.getPath() : URIUtil.addSegment(cd.getBasePath(), cd.getPath() == null ? "" : cd.getPath());
            return new URL("http", server.getHost(), server.getTcpPort(), path.startsWith("/") ? path : "/" + path);
        }
        catch (MalformedURLException e)
        {
            throw new ServiceException(e.getMessage(), e);
        }
    }
}
