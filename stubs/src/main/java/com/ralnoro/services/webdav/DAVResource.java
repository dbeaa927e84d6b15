/*
 * Stand-in for the platform WebDAV client's resource. No WebDAV server is part of the program: a
 * file: URL names a directory of this machine (a channel's destination without a server, see
 * PackageUtil), whose files and subdirectories are the resources and collections; the custom
 * properties of a resource are kept beside it in a file .<name>.davprops. Other URLs are refused,
 * but for the items of the content server read by a ConnectionInfo: an item's URL
 * http(s)://host:port/<base>/<folders>/<name> is read through the DAV repository stand-in
 * (com.ralnoro.services.information.DAVRepository, whose items the platform services' DAV
 * services keep).
 */
package com.ralnoro.services.webdav;

import com.ralnoro.services.information.DAVRepository;
import com.ralnoro.services.information.metadata.ContentInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.rmi.RemoteException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class DAVResource implements ResourceInterface
{
    private static final String PROPS = ".davprops";

    private final String basePath;
    private String path;
    /** The content server's item that the resource is, where it is read by a ConnectionInfo. */
    private ContentInterface item;

    public DAVResource(ConnectionInfo connection) throws DAVException
    {
        basePath = null;
        URL url;
        try
        {
            url = new URL(connection.getUrl());
        }
        catch (MalformedURLException e)
        {
            throw new DAVException(connection.getUrl() + " is no URL.");
        }
        String urlPath = url.getPath();
        int slash = urlPath.indexOf('/', 1);
        if (slash < 0)
        {
            throw new DAVException(connection.getUrl() + " names no item.");
        }
        DAVRepository repository = new DAVRepository(url.getHost(), url.getPort() < 0 ? url.getDefaultPort() : url.getPort(), null,
                urlPath.substring(0, slash), "https".equals(url.getProtocol()));
        Object found = repository.fetch(urlPath.substring(slash + 1) + "/item");
        if (!(found instanceof ContentInterface))
        {
            throw new DAVException("There is no item " + connection.getUrl() + ".");
        }
        item = (ContentInterface) found;
    }

    /** The contents of the content server's item. */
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

    public DAVResource(String url, String user, String password) throws DAVException
    {
        URL u;
        try
        {
            u = new URL(url);
        }
        catch (MalformedURLException e)
        {
            throw new DAVException(e.getMessage(), e);
        }
        if (!"file".equals(u.getProtocol()))
        {
            throw new DAVException("No WebDAV server answers at " + url + ".");
        }
        basePath = u.getPath();
        path = basePath;
    }

    String getBasePath()
    {
        return basePath;
    }

    public String getPath()
    {
        return path;
    }

    /** The resource's path (an absolute URL path; a path on a server is taken as is). */
    public void setPath(String path)
    {
        this.path = path;
    }

    File file(String path)
    {
        return new File(path);
    }

    String pathOf(File file)
    {
        return file.isDirectory() ? file.getPath() + "/" : file.getPath();
    }

    static boolean isPropertyFile(File file)
    {
        return file.getName().startsWith(".") && file.getName().endsWith(PROPS);
    }

    private static File propertyFile(File file)
    {
        return new File(file.getParentFile(), "." + file.getName() + PROPS);
    }

    /** The resource's DAV properties ({DAV:}resourcetype, {DAV:}getcontenttype) and its custom ones. */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    Map properties(File file) throws DAVException
    {
        Map props = new LinkedHashMap();
        props.put("{DAV:}resourcetype", file.isDirectory() ? "COLLECTION" : "");
        File propertyFile = propertyFile(file);
        if (propertyFile.isFile())
        {
            Properties p = new Properties();
            try (InputStream in = new FileInputStream(propertyFile))
            {
                p.load(in);
            }
            catch (IOException e)
            {
                throw new DAVException(e.getMessage(), e);
            }
            for (String name : p.stringPropertyNames())
            {
                props.put(name, p.getProperty(name));
            }
        }
        return props;
    }

    public InputStream getContentsInputStream() throws DAVException
    {
        try
        {
            return new FileInputStream(file(path));
        }
        catch (IOException e)
        {
            throw new DAVException("The resource " + path + " cannot be read: " + e.getMessage(), e);
        }
    }

    public void getContents(File target) throws DAVException
    {
        try
        {
            Files.copy(file(path).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        catch (IOException e)
        {
            throw new DAVException("The resource " + path + " cannot be read: " + e.getMessage(), e);
        }
    }

    @Override
    public void setContents(InputStream in) throws DAVException
    {
        File target = file(path);
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target))
        {
            in.transferTo(out);
        }
        catch (IOException e)
        {
            throw new DAVException("The resource " + path + " cannot be written: " + e.getMessage(), e);
        }
    }

    @Override
    public void makeCollection() throws DAVException
    {
        File dir = file(path);
        if (!dir.isDirectory() && !dir.mkdirs())
        {
            throw new DAVException("The collection " + path + " cannot be made.");
        }
    }

    @Override
    public void setProperty(String name, String value) throws DAVException
    {
        File propertyFile = propertyFile(file(path.endsWith("/") ? path.substring(0, path.length() - 1) : path));
        Properties p = new Properties();
        try
        {
            if (propertyFile.isFile())
            {
                try (InputStream in = new FileInputStream(propertyFile))
                {
                    p.load(in);
                }
            }
            p.setProperty(name, value);
            try (OutputStream out = new FileOutputStream(propertyFile))
            {
                p.store(out, null);
            }
        }
        catch (IOException e)
        {
            throw new DAVException(e.getMessage(), e);
        }
    }

    @Override
    public void close()
    {
    }
}
