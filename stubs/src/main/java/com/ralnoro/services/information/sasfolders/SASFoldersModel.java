/*
 * Stand-in for the platform's folder model over the metadata-server stand-in (see
 * SASFoldersModelInterface). A folder's children are its subfolders and members, a favorites
 * container's its favorites, the root folder's the folders that no folder holds (trees of a public
 * type: a tree of servers, directives or capabilities is no folder).
 */
package com.ralnoro.services.information.sasfolders;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MdView;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationService;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.services.information.search.SearchFilter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps store records in nodes made anew on each lookup: trees as FolderNode, favorites groups as
 * ContainerNode, all else as Node. Children are read again from the store on every call and kept
 * only when every added search filter matches them, so with no filter all are kept.
 */
class SASFoldersModel implements SASFoldersModelInterface
{
    private final ServerInterface server;
    private final ModelConfiguration configuration = new ModelConfiguration();
    private final List<SearchFilter> filters = new ArrayList<SearchFilter>();

    SASFoldersModel(ServerInterface server)
    {
        this.server = server;
    }

    @Override
    public ModelConfiguration getConfiguration()
    {
        return configuration;
    }

    @Override
    public void addSearchFilter(SearchFilter filter)
    {
        filters.add(filter);
    }

    @Override
    public PublicObjectNodeInterface getObjectByPath(String path) throws ServiceException, RemoteException
    {
        MdRecord record;
        if ("/".equals(path))
        {
            List<MdRecord> roots = MetadataServer.get().search("Tree", r -> "RootFolder".equals(r.attribute("PublicType")));
            record = roots.isEmpty() ? null : roots.get(0);
        }
        else
        {
            MetadataInterface mi = new InformationService().getObjectByPath(null, PathUrl.newPathUrlFromAbsolutePath(server, path));
            record = mi instanceof MdView ? MdTypes.record(mi) : null;
        }
        return node(record);
    }

    @Override
    public PublicObjectNodeInterface getObject(String id, String publicType) throws ServiceException, RemoteException
    {
        MdRecord record = MetadataServer.get().getObject(id);
        // An id that is not found, or a given public type that differs from the record's, gives
        // null rather than an error.
        if (record == null || publicType != null && !publicType.equals(TypeDescriptorInterface.publicType(record)))
        {
            return null;
        }
        return node(record);
    }

    PublicObjectNodeInterface node(MdRecord record)
    {
        if (record == null)
        {
            return null;
        }
        if (MdTypes.isA(record.getType(), "Tree"))
        {
            return new FolderNode(record);
        }
        if (MdTypes.isA(record.getType(), "FavoritesGroup"))
        {
            return new ContainerNode(record);
        }
        return new Node(record);
    }

    List<PublicObjectNodeInterface> children(MdRecord container)
    {
        List<MdRecord> records = new ArrayList<MdRecord>();
        if ("RootFolder".equals(container.attribute("PublicType")))
        {
            records.addAll(MetadataServer.get().search("Tree",
                    r -> r.association("ParentTree").isEmpty() && r.attribute("PublicType") != null && !"RootFolder".equals(r.attribute("PublicType"))));
        }
        else
        {
            records.addAll(container.association("SubTrees"));
            records.addAll(container.association("Members"));
            records.addAll(container.association("Favorites"));
        }
        List<PublicObjectNodeInterface> nodes = new ArrayList<PublicObjectNodeInterface>();
        for (MdRecord record : records)
        {
            boolean matches = true;
            for (SearchFilter filter : filters)
            {
                // With &=, every filter still runs after one has failed.
                matches &= filter.matches(record);
            }
            if (matches)
            {
                nodes.add(node(record));
            }
        }
        return nodes;
    }

    /** A node of the model. */
    class Node implements PublicObjectNodeInterface, MdView
    {
        private final MdRecord record;

        Node(MdRecord record)
        {
            this.record = record;
        }

        @Override
        public MdRecord mdRecord()
        {
            return record;
        }

        @Override
        public Object mdStore()
        {
            return null;
        }

        @Override
        public void setName(String name)
        {
            record.setAttribute("Name", name);
        }

        @Override
        public String toString()
        {
            return record.toString();
        }
    }

    /** A node that holds others. */
    class ContainerNode extends Node implements ContainerNodeInterface
    {
        ContainerNode(MdRecord record)
        {
            super(record);
        }

        @Override
        public List<PublicObjectNodeInterface> getChildren()
        {
            return children(mdRecord());
        }
    }

    /** A folder. */
    class FolderNode extends ContainerNode implements FolderNodeInterface
    {
        FolderNode(MdRecord record)
        {
            super(record);
        }
    }
}
