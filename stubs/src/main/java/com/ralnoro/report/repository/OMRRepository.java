/*
 * Stand-in for the report repository library's OMRRepository: the report repository of one
 * repository of the metadata server (com.ralnoro.metadata.server.MetadataServer), as one session
 * opened it through a RepositoryFactory. Its content is held by RepositoryContent; its entries are
 * named by path URLs SBIP://<repository>/<folders>/<name>, where directories carry the type
 * (Folder).
 */
package com.ralnoro.report.repository;

import com.ralnoro.report.repository.RepositoryContent.Node;
import com.ralnoro.services.information.metadata.PathUrl;

public class OMRRepository implements Repository
{
    static final String FOLDER_TYPE = "Folder";

    private final String id;
    private final String name;
    private final String user;
    private final String session;
    private boolean closed;

    OMRRepository(String id, String name, String user, String session)
    {
        this.id = id;
        this.name = name;
        this.user = user;
        this.session = session;
    }

    String contentId()
    {
        return id;
    }

    /** The session whose locks this handle holds. */
    String getSession()
    {
        return session;
    }

    boolean isClosed()
    {
        return closed;
    }

    void checkOpen() throws RepositoryException
    {
        if (closed)
        {
            throw new RepositoryException("The repository " + name + " is closed.");
        }
    }

    PathUrl locationUrl(Node node)
    {
        String type = node.directory && node.parent != null ? "(" + FOLDER_TYPE + ")" : "";
        return new PathUrl("SBIP://" + name + node.path() + type);
    }

    private static String path(PathUrl pathUrl)
    {
        return pathUrl.getPath() + pathUrl.getName();
    }

    private RepositoryEntry entry(String path) throws RepositoryException
    {
        checkOpen();
        Node node = RepositoryContent.find(id, path);
        if (node == null)
        {
            throw new RepositoryNotFoundException("There is no entry " + path + " in the repository " + name + ".");
        }
        return new RepositoryEntry(this, node);
    }

    public OMRID getOMRID()
    {
        return new OMRID(this);
    }

    public String getName()
    {
        return name;
    }

    public String getRepositoryId()
    {
        return id;
    }

    public EntryInterface getEntry(PathUrl pathUrl) throws RepositoryException
    {
        return entry(path(pathUrl));
    }

    public DirectoryInterface getDirectory(PathUrl pathUrl) throws RepositoryException
    {
        return entry(path(pathUrl));
    }

    public DirectoryInterface getDirectory(String dirName) throws RepositoryException
    {
        RepositoryEntry entry = entry("/" + dirName);
        if (!entry.isDirectory())
        {
            throw new RepositoryNotDirectoryException("The entry " + dirName + " is not a directory.");
        }
        return entry;
    }

    public DirectoryInterface ensurePath(PathUrl pathUrl) throws RepositoryException
    {
        checkOpen();
        synchronized (RepositoryContent.LOCK)
        {
            DirectoryInterface directory = new RepositoryEntry(this, RepositoryContent.root(id));
            for (String segment : path(pathUrl).split("/"))
            {
                if (segment.length() > 0)
                {
                    directory = directory.entryExists(segment) ? directory.getDirectory(segment) : directory.createDirectory(segment);
                }
            }
            return directory;
        }
    }

    /** A deleted metadata object takes its content with it; a renamed one keeps its content. */
    public void refreshPathUrl(PathUrl pathUrl, UrlChangeCode changeCode) throws RepositoryException
    {
        checkOpen();
        if (changeCode == UrlChangeCode.DELETE)
        {
            Node node = RepositoryContent.find(id, path(pathUrl));
            if (node != null && node.parent != null)
            {
                new RepositoryEntry(this, node).delete();
            }
        }
    }

    public void ensureRepositoryContentExists() throws RepositoryException
    {
        checkOpen();
        RepositoryContent.root(id);
    }

    public void ensureRepositoryContentExists(String rootFolderName) throws RepositoryException
    {
        ensurePath(new PathUrl("SBIP://" + name + "/" + rootFolderName + "(" + FOLDER_TYPE + ")"));
    }

    public String getHomeDirectory() throws RepositoryException
    {
        checkOpen();
        return "SBIP://" + name + "/User Folders/" + user + "(" + FOLDER_TYPE + ")";
    }

    public String getRootDirectory() throws RepositoryException
    {
        checkOpen();
        return "SBIP://" + name + "/";
    }

    public boolean hasReportRepositoryService() throws RepositoryException
    {
        checkOpen();
        return true;
    }

    public void close()
    {
        closed = true;
    }
}
