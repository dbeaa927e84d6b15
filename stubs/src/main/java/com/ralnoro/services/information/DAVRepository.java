/*
 * Stand-in for the platform's DAV repository (a WebDAV content server): its folders and items are
 * objects of the metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer), under an
 * id prefix of their own ("DAV" and the base), apart from the metadata repositories: DAVFolder
 * objects (root "/", SubTrees are subfolders,
 * Members the items) and DAVItem objects (the content in the Content attribute). An id names an
 * entity by its path below the base: "a/b/folder", "a/b/name/item".
 */
package com.ralnoro.services.information;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.dav.DAVEntityInterface;
import com.ralnoro.services.information.metadata.dav.DAVFolderInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DAVRepository implements DAVRepositoryInterface
{
    private final String host;
    private final int port;
    private final String domain;
    private final String base;
    private final boolean https;
    private final String id;

    public DAVRepository(String host, int port, String domain, String base, boolean https)
    {
        this.host = host;
        this.port = port;
        this.domain = domain;
        this.base = base;
        this.https = https;
        // the content server's entities are kept apart from the metadata repositories
        this.id = "DAV" + base.replaceAll("[^A-Za-z0-9]", "_");
    }

    @Override
    public String getName()
    {
        return "DAV " + base;
    }

    @Override
    public String getISName()
    {
        return getName();
    }

    @Override
    public String getId()
    {
        return id;
    }

    @Override
    public String getBase()
    {
        return base;
    }

    @Override
    public String getHost()
    {
        return host;
    }

    @Override
    public int getPort()
    {
        return port;
    }

    @Override
    public String getDomain()
    {
        return domain;
    }

    @Override
    public boolean getHttps()
    {
        return https;
    }

    @Override
    public List search(FilterInterface filter) throws ServiceException, RemoteException
    {
        return MdTypes.soi(MetadataServer.get().search(null, r -> r.getRepositoryId().equals(id) && filter.matches(r)));
    }

    /**
     * The name argument is ignored in this stub. Every call gives the repository's single root
     * folder, which is created on first use.
     */
    @Override
    public FolderInterface getRootFolder(String name)
    {
        return (FolderInterface) MdTypes.soi(root());
    }

    @Override
    public MetadataInterface newMetadata(String entityId, String name, String type) throws ServiceException
    {
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            MdRecord existing = resolve(entityId);
            if (existing != null)
            {
                return (MetadataInterface) MdTypes.soi(existing);
            }
            List<String> path = segments(entityId);
            boolean folder = "folder".equals(type);
            if (path.isEmpty() || folder != "folder".equals(path.get(path.size() - 1)))
            {
                throw new ServiceException("Not an id of a DAV " + type + ": " + entityId);
            }
            path.remove(path.size() - 1);
            String entityName = path.isEmpty() ? "/" : path.get(path.size() - 1);
            MdRecord record = server.create(folder ? "DAVFolder" : "DAVItem", id, null,
                    folder || name == null || name.length() == 0 ? entityName : name);
            record.setAttribute("DavId", entityId);
            record.setAttribute("Pending", "true");
            return (MetadataInterface) MdTypes.soi(record);
        }
    }

    @Override
    public void addEntity(MetadataInterface entity) throws ServiceException
    {
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            MdRecord record = MdTypes.record(entity);
            if (record.attribute("Pending") == null)
            {
                return;
            }
            List<String> path = segments(record.attribute("DavId"));
            path.remove(path.size() - 1);
            path.remove(path.size() - 1);
            MdRecord parent = folder(path);
            if (parent == null)
            {
                throw new ServiceException("No DAV folder " + String.join("/", path) + " for " + record.getName());
            }
            server.associate(parent, "DAVFolder".equals(record.getType()) ? "SubTrees" : "Members", record);
            record.setAttribute("Pending", null);
            record.setAttribute("CreateDate", Long.toString(System.currentTimeMillis()));
        }
    }

    @Override
    public void deleteEntity(MetadataInterface entity) throws ServiceException
    {
        MdRecord record = MdTypes.record(entity);
        MdRecord stored = record.attribute("Pending") == null ? record : resolve(record.attribute("DavId"));
        if (stored == null)
        {
            throw new ServiceException("No DAV entity " + record.attribute("DavId"));
        }
        MetadataServer.get().delete(stored.getId());
    }

    @Override
    public MetadataInterface fetch(String entityId)
    {
        return (MetadataInterface) MdTypes.soi(resolve(entityId));
    }

    /**
     * The refresh flag is ignored in this stub. Each fetch reads the stored entity directly from
     * the in-process metadata server, so it always returns the current record.
     */
    @Override
    public MetadataInterface fetch(String entityId, boolean refresh)
    {
        return fetch(entityId);
    }

    @Override
    public void moveTo(DAVEntityInterface entity, DAVFolderInterface folder, String newName)
    {
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            MdRecord record = MdTypes.record(entity);
            String association = "DAVFolder".equals(record.getType()) ? "SubTrees" : "Members";
            for (MdRecord parent : new ArrayList<MdRecord>(record.association("DAVFolder".equals(record.getType()) ? "ParentTree" : "Trees")))
            {
                server.dissociate(parent, association, record);
            }
            server.associate(MdTypes.record(folder), association, record);
            record.setAttribute("Name", newName);
        }
    }

    /** The repository's root folder, made at first use. */
    private MdRecord root()
    {
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            List<MdRecord> roots = server.search("DAVFolder", r -> r.getRepositoryId().equals(id) && "true".equals(r.attribute("Root")));
            if (!roots.isEmpty())
            {
                return roots.get(0);
            }
            MdRecord root = server.create("DAVFolder", id, null, "/");
            root.setAttribute("Root", "true");
            root.setAttribute("CreateDate", Long.toString(System.currentTimeMillis()));
            return root;
        }
    }

    /** The folder of the path below the root, or null. */
    private MdRecord folder(List<String> path)
    {
        MdRecord folder = root();
        for (String segment : path)
        {
            MdRecord next = null;
            for (MdRecord sub : folder.association("SubTrees"))
            {
                if (segment.equals(sub.getName()))
                {
                    next = sub;
                }
            }
            if (next == null)
            {
                return null;
            }
            folder = next;
        }
        return folder;
    }

    /** The stored entity of the id, or null. */
    private MdRecord resolve(String entityId)
    {
        List<String> path = segments(entityId);
        if (path.isEmpty())
        {
            return null;
        }
        String kind = path.remove(path.size() - 1);
        if ("folder".equals(kind))
        {
            return folder(path);
        }
        if (!"item".equals(kind) || path.isEmpty())
        {
            return null;
        }
        String name = path.remove(path.size() - 1);
        MdRecord folder = folder(path);
        if (folder != null)
        {
            for (MdRecord item : folder.association("Members"))
            {
                if (name.equals(item.getName()))
                {
                    return item;
                }
            }
        }
        return null;
    }

    private static List<String> segments(String entityId)
    {
        List<String> path = new ArrayList<String>();
        if (entityId != null)
        {
            for (String s : Arrays.asList(entityId.split("/")))
            {
                if (s.length() > 0)
                {
                    path.add(s);
                }
            }
        }
        return path;
    }
}
