/*
 * Stand-in for the report repository library's OMRReportEntry: the smart object of a report entry,
 * a Transformation of the metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer)
 * whose PublicType names the report's type (metadata/report.smartobjects). Its type is that
 * public type; its service object is the repository entry that holds its content
 * (RepositoryContent), in the directory of the folder that holds the object, made empty at first
 * use (an entry made by the metadata transport has none yet). It is also the report's browse object,
 * and its name and description are its localizable properties.
 */
package com.ralnoro.report.repository;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdSmartObject;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.report.repository.RepositoryContent.Node;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.PathUrl;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OMRReportEntry extends MdSmartObject implements ReportEntryInterface,
        com.ralnoro.storage.editableproperties.LocalizableProperties, com.ralnoro.storage.editableproperties.MultiLocaleProperties
{
    private static final long serialVersionUID = 1L;

    public OMRReportEntry(com.ralnoro.metadata.remote.Transformation transformation) throws RemoteException
    {
        super(transformation);
    }

    /** The report's smart type: its public type. */
    @Override
    public String getSmartType()
    {
        return mdRecord().attribute("PublicType");
    }

    /** The repository entry of the report, in the directory of its folder. */
    @Override
    public Object newServiceObject() throws ServiceException, RemoteException
    {
        checkPulse(true);
        MdRecord record = mdRecord();
        FolderInterface folder = (FolderInterface) getParent();
        if (folder == null)
        {
            throw new ServiceException("The report " + record.getName() + " is in no folder.");
        }
        PathUrl folderUrl = folder.getPathUrl();
        String repositoryId = record.getRepositoryId();
        OMRRepository repository = new OMRRepository(repositoryId, MetadataServer.get().repositoryName(repositoryId),
                null, null);
        synchronized (RepositoryContent.LOCK)
        {
            Node directory = RepositoryContent.root(repositoryId);
            for (String segment : (folderUrl.getPath() + folderUrl.getName()).split("/"))
            {
                if (segment.length() > 0)
                {
                    Node child = directory.children.get(segment);
                    if (child == null)
                    {
                        child = new Node(segment, directory, true);
                        directory.children.put(segment, child);
                    }
                    directory = child;
                }
            }
            Node node = directory.children.get(record.getName());
            if (node == null)
            {
                node = new Node(record.getName(), directory, false);
                node.metadataId = record.getId();
                directory.children.put(node.name, node);
            }
            return new RepositoryEntry(repository, node);
        }
    }

    // ---- the metadata objects of the repository's report entries (RepositoryEntry)

    /** The folder of the metadata repository at the directory's path, or null. */
    private static MdRecord folder(String repositoryId, Node directory)
    {
        List<String> names = new ArrayList<String>();
        for (Node n = directory; n.parent != null; n = n.parent)
        {
            names.add(0, n.name);
        }
        List<MdRecord> candidates = MetadataServer.get().search("Tree", r -> r.getRepositoryId().equals(repositoryId)
                && !"RootFolder".equals(r.attribute("PublicType")) && (r.association("ParentTree").isEmpty()
                        || "RootFolder".equals(r.association("ParentTree").get(0).attribute("PublicType"))));
        MdRecord folder = null;
        for (String name : names)
        {
            folder = null;
            for (MdRecord candidate : candidates)
            {
                if (name.equals(candidate.getName()))
                {
                    folder = candidate;
                }
            }
            if (folder == null)
            {
                return null;
            }
            candidates = folder.association("SubTrees");
        }
        return folder;
    }

    private static MdRecord requiredFolder(String repositoryId, Node directory) throws RepositoryException
    {
        MdRecord folder = folder(repositoryId, directory);
        if (folder == null)
        {
            throw new RepositoryNotFoundException("There is no folder " + directory.path() + " for a report.");
        }
        return folder;
    }

    private static MdRecord record(Node node)
    {
        return node.metadataId == null ? null : MetadataServer.get().getObject(node.metadataId);
    }

    /** Makes the metadata object of a new report entry of the type in the directory's folder; its id. */
    static String createMetadata(String repositoryId, Node directory, String name, String type) throws RepositoryException
    {
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            MdRecord folder = requiredFolder(repositoryId, directory);
            MdRecord record = server.create("Transformation", repositoryId, null, name);
            record.setAttribute("PublicType", type);
            record.setAttribute("CreatedBy", caller());
            server.associate(folder, "Members", record);
            return record.getId();
        }
    }

    private static String caller()
    {
        org.springframework.security.core.Authentication caller =
                org.springframework.security.core.context.SecurityContextHolder.getContext().getAuthentication();
        return caller == null ? null : caller.getName();
    }

    /** The smart object of the entry, or null. */
    static Object smartObject(Node node)
    {
        return com.ralnoro.metadata.server.MdTypes.soi(record(node));
    }

    static void rename(Node node, String name)
    {
        MdRecord record = record(node);
        if (record != null)
        {
            record.setAttribute("Name", name);
        }
    }

    static void delete(Node node)
    {
        MdRecord record = record(node);
        if (record != null)
        {
            setKeywords(record, new ArrayList<Object>());
            MetadataServer.get().delete(record.getId());
        }
    }

    /** The attributes that the metadata object holds: name, type and description. */
    static Map<String, Object> attributes(Node node)
    {
        Map<String, Object> attributes = new LinkedHashMap<String, Object>();
        MdRecord record = record(node);
        if (record != null)
        {
            attributes.put("name", record.getName());
            attributes.put("type", record.attribute("PublicType"));
            String description = record.attribute("Desc");
            attributes.put("description", description == null ? "" : description);
        }
        return attributes;
    }

    /** Writes the description and keywords to the metadata object; the other attributes, to be kept by the entry. */
    static Map<Object, Object> setAttributes(Node node, Map<?, ?> values)
    {
        Map<Object, Object> rest = new LinkedHashMap<Object, Object>(values);
        MdRecord record = record(node);
        if (record != null)
        {
            if (rest.containsKey("description"))
            {
                Object description = rest.remove("description");
                record.setAttribute("Desc", description == null ? null : description.toString());
            }
            if (rest.containsKey("keywords"))
            {
                Object keywords = rest.remove("keywords");
                setKeywords(record, keywords == null ? new ArrayList<Object>() : (List<?>) keywords);
            }
            record.setAttribute("ModifiedBy", caller());
        }
        return rest;
    }

    private static void setKeywords(MdRecord record, List<?> keywords)
    {
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            for (MdRecord keyword : record.association("Keywords"))
            {
                server.delete(keyword.getId());
            }
            for (Object keyword : keywords)
            {
                server.associate(record, "Keywords", server.create("Keyword", record.getRepositoryId(), null, keyword.toString()));
            }
        }
    }

    /** Files the entry's metadata object in the folder of the directory it moves to. */
    static void file(Node node, String repositoryId, Node directory) throws RepositoryException
    {
        MdRecord record = record(node);
        if (record != null)
        {
            MetadataServer server = MetadataServer.get();
            synchronized (server)
            {
                MdRecord folder = requiredFolder(repositoryId, directory);
                for (MdRecord old : record.association("Trees"))
                {
                    server.dissociate(old, "Members", record);
                }
                server.associate(folder, "Members", record);
            }
        }
    }

    /** A copy of the entry's metadata object (type, description, keywords) in the directory's folder; its id, or null. */
    static String copyMetadata(Node node, String repositoryId, Node directory) throws RepositoryException
    {
        MdRecord record = record(node);
        if (record == null)
        {
            return null;
        }
        String id = createMetadata(repositoryId, directory, record.getName(), record.attribute("PublicType"));
        MdRecord copy = MetadataServer.get().getObject(id);
        copy.setAttribute("Desc", record.attribute("Desc"));
        List<String> keywords = new ArrayList<String>();
        for (MdRecord keyword : record.association("Keywords"))
        {
            keywords.add(keyword.getName());
        }
        setKeywords(copy, keywords);
        return id;
    }
}
