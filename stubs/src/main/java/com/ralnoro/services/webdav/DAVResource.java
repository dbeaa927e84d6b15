/*
 * Stand-in for the platform's WebDAV client DAVResource: an item of the content server, read
 * through the DAV repository stand-in (com.ralnoro.services.information.DAVRepository, whose items
 * G05's DAV services keep) at the item's URL http(s)://host:port/<base>/<folders>/<name>.
 */
package com.ralnoro.services.webdav;

import com.ralnoro.services.information.DAVRepository;
import com.ralnoro.services.information.metadata.ContentInterface;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

public class DAVResource
{
    private final ContentInterface item;

    public DAVResource(ConnectionInfo connection) throws DAVException
    {
        URL url;
        try
        {
            url = new URL(connection.getUrl());
        }
        catch (MalformedURLException e)
        {
            throw new DAVException(connection.getUrl() + " is no URL.");
        }
        String path = url.getPath();
        int slash = path.indexOf('/', 1);
        if (slash < 0)
        {
            throw new DAVException(connection.getUrl() + " names no item.");
        }
        DAVRepository repository = new DAVRepository(url.getHost(), url.getPort() < 0 ? url.getDefaultPort() : url.getPort(), null,
                path.substring(0, slash), "https".equals(url.getProtocol()));
        Object found = repository.fetch(path.substring(slash + 1) + "/item");
        if (!(found instanceof ContentInterface))
        {
            throw new DAVException("There is no item " + connection.getUrl() + ".");
        }
        item = (ContentInterface) found;
    }

    public byte[] getContents() throws DAVException
    {
        try
        {
            return item.getContentAsBytes();
        }
        catch (RemoteException e)
        {
            throw new DAVException(e.getMessage());
        }
    }
}
