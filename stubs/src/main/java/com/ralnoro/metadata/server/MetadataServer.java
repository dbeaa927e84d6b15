/*
 * Stand-in for the platform's metadata server: the ONE in-memory repository of typed metadata
 * objects that every client call of the program reads and writes.
 *
 * Design (shared by all areas; extend it, don't build a second store):
 * - MetadataServer.get() is the single server. It holds repositories (id, name; the first one is
 *   the foundation repository) and objects (MdRecord: id, type, attributes, named associations).
 *   Ids are "<repository id>.<object part>", e.g. A0000001.B0000004.
 * - Content: at first use it loads every classpath*:metadata/*.xml (each area ships its own file,
 *   e.g. metadata/servers.xml; in the order of LOAD_ORDER) written in the server's XML shape:
 *     <Metadata Repository="Foundation">
 *       <ServerComponent Id="SV000001" Name="..." ClassIdentifier="...">   (element = type; attributes)
 *         <SourceConnections>                                              (child element = association)
 *           <TCPIPConnection Name="..." HostName="localhost" Port="8561"/> (a new object, or a reference:)
 *           <Machine ObjRef="MC000001"/>
 *         </SourceConnections>
 *       </ServerComponent>
 *     </Metadata>
 *   An Id without a dot is taken within the file's repository; ObjRef may point into any file.
 * - save(file) writes the store in that shape (with the repositories' ids), restore(file) puts the
 *   saved objects back, keeping the records of those still there (the server's backup and recovery).
 * - Writes go straight to the store (create, setAttribute, associate, delete); an association
 *   also fills its inverse where MdTypes names one.
 * - Queries: search(type, predicate) honours subtypes (MdTypes.isA); XmlSelect evaluates XMLSelect
 *   search strings; the client Filter classes evaluate themselves against records.
 * - Client APIs are views of the records: MdTypes.soi(..) (services.information smart and browse
 *   objects) and MdTypes.joma(..) (metadata.remote objects) make proxies (MdObjectHandler) that
 *   implement the typed interfaces registered for the record's type. Getters and setters map to
 *   attributes and associations by name; other behaviour is a default method of the interface.
 *   To add a type or a view: declare the interface with the methods your code calls and register
 *   it in MdTypes.
 */
package com.ralnoro.metadata.server;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

public final class MetadataServer
{
    private static final MetadataServer SERVER = new MetadataServer();

    private static boolean loaded;

    private final Map<String, String> repositories = new LinkedHashMap<String, String>();
    private final Map<String, MdRecord> objects = new LinkedHashMap<String, MdRecord>();
    private int nextObject = 1;

    private MetadataServer()
    {
    }

    /** The server, with the content of classpath*:metadata/*.xml loaded at first use. */
    public static MetadataServer get()
    {
        synchronized (SERVER)
        {
            if (!loaded)
            {
                loaded = true;
                SERVER.load();
            }
        }
        return SERVER;
    }

    // ---- repositories

    public synchronized String repositoryId(String name)
    {
        for (Map.Entry<String, String> e : repositories.entrySet())
        {
            if (e.getValue().equals(name))
            {
                return e.getKey();
            }
        }
        String id = String.format("A%07d", Integer.valueOf(repositories.size() + 1));
        repositories.put(id, name);
        return id;
    }

    public synchronized String foundationRepositoryId()
    {
        return repositoryId("Foundation");
    }

    public synchronized String repositoryName(String id)
    {
        return repositories.get(id);
    }

    public synchronized List<String> repositoryIds()
    {
        foundationRepositoryId();
        return new ArrayList<String>(repositories.keySet());
    }

    // ---- objects

    /** Creates an object of the type in the repository; a null objectPart gets a new one. */
    public synchronized MdRecord create(String type, String repositoryId, String objectPart, String name)
    {
        if (objectPart == null)
        {
            do
            {
                objectPart = String.format("B%07d", Integer.valueOf(nextObject++));
            }
            while (objects.containsKey(repositoryId + "." + objectPart));
        }
        String id = objectPart.indexOf('.') > 0 ? objectPart : repositoryId + "." + objectPart;
        if (objects.containsKey(id))
        {
            throw new IllegalArgumentException("An object with the id " + id + " exists.");
        }
        MdRecord record = new MdRecord(id, type);
        if (name != null)
        {
            record.setAttribute("Name", name);
        }
        String now = Long.toString(System.currentTimeMillis());
        record.setAttribute("MetadataCreated", now);
        record.setAttribute("MetadataUpdated", now);
        objects.put(id, record);
        return record;
    }

    public synchronized MdRecord getObject(String id)
    {
        if (id == null)
        {
            return null;
        }
        MdRecord record = objects.get(id);
        if (record == null && id.indexOf('/') > 0)
        {
            // a qualified id such as OMSOBJ:Type/A0000001.B0000004
            record = objects.get(id.substring(id.lastIndexOf('/') + 1));
            if (record == null)
            {
                // an id followed by its type, such as A0000001.B0000004/Machine
                record = objects.get(id.substring(0, id.indexOf('/')));
            }
        }
        return record;
    }

    /** Deletes the object and every association that points to it. */
    public synchronized void delete(String id)
    {
        if (objects.remove(id) != null)
        {
            for (MdRecord other : objects.values())
            {
                for (String name : other.associationNames())
                {
                    other.associationList(name).remove(id);
                }
            }
        }
    }

    /** Adds target to the owner's association (once), and the owner to its inverse, if any. */
    public synchronized void associate(MdRecord owner, String association, MdRecord target)
    {
        List<String> ids = owner.associationList(association);
        if (!ids.contains(target.getId()))
        {
            ids.add(target.getId());
        }
        String inverse = MdTypes.inverse(association);
        if (inverse != null)
        {
            List<String> back = target.associationList(inverse);
            if (!back.contains(owner.getId()))
            {
                back.add(owner.getId());
            }
        }
    }

    /** Puts target at the index of the owner's association (-1: at the end), once, and the owner in its inverse. */
    public synchronized void associate(MdRecord owner, String association, MdRecord target, int index)
    {
        List<String> ids = owner.associationList(association);
        ids.remove(target.getId());
        associate(owner, association, target);
        if (index >= 0 && index < ids.size() - 1)
        {
            ids.remove(target.getId());
            ids.add(index, target.getId());
        }
    }

    public synchronized void dissociate(MdRecord owner, String association, MdRecord target)
    {
        owner.associationList(association).remove(target.getId());
        String inverse = MdTypes.inverse(association);
        if (inverse != null)
        {
            target.associationList(inverse).remove(owner.getId());
        }
    }

    /** The objects of the type or its subtypes ("*" or null: any type) that the predicate accepts. */
    public synchronized List<MdRecord> search(String type, Predicate<MdRecord> predicate)
    {
        List<MdRecord> result = new ArrayList<MdRecord>();
        for (MdRecord record : new ArrayList<MdRecord>(objects.values()))
        {
            if ((type == null || MdTypes.isA(record.getType(), type))
                    && (predicate == null || predicate.test(record)))
            {
                result.add(record);
            }
        }
        return result;
    }

    /** The objects that an XMLSelect search string selects. */
    public List<MdRecord> select(String xmlSelect)
    {
        return XmlSelect.parse(xmlSelect).select(this);
    }

    // ---- content

    /** The areas' files in the order they load (a search lists objects in that order); any other file follows, by name. */
    private static final String[] LOAD_ORDER = { "servers.xml", "webapp.xml", "audit-object-types.xml", "access.xml", "dav.xml",
            "deployment.xml", "identifiers.xml", "registry.xml", "themes.xml", "users.xml", "comments.xml", "config.xml",
            "comments-directives.xml", "console.xml", "geomap.xml", "identity.xml", "backup.xml", "rest.xml",
            "content-object-types.xml", "search.xml", "contenttypes-object-types.xml", "streaming.xml", "resources-object-types.xml",
            "resources-platform.xml", "publishing.xml", "reportrepository.xml", "resultpackage.xml", "jobexecution.xml",
            "scheduling-object-types.xml", "scheduling.xml", "federation.xml", "datadirector.xml", "lineage.xml",
            "dmshared-application.xml", "dmshared-servers.xml", "glossary.xml" };

    private void load()
    {
        try
        {
            Resource[] files = new PathMatchingResourcePatternResolver(MetadataServer.class.getClassLoader())
                    .getResources("classpath*:metadata/*.xml");
            List<String> order = Arrays.asList(LOAD_ORDER);
            Arrays.sort(files, Comparator.comparingInt((Resource file) -> order.contains(file.getFilename())
                    ? order.indexOf(file.getFilename()) : order.size()).thenComparing(file -> String.valueOf(file.getFilename())));
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            List<Element> roots = new ArrayList<Element>();
            for (Resource file : files)
            {
                try (InputStream in = file.getInputStream())
                {
                    roots.add(dbf.newDocumentBuilder().parse(in).getDocumentElement());
                }
            }
            load(roots);
        }
        catch (Exception e)
        {
            throw new IllegalStateException("The metadata content could not be loaded: " + e.getMessage(), e);
        }
    }

    /** Loads documents in the XML shape described above; references are resolved at the end. */
    public synchronized void load(List<Element> roots)
    {
        List<Object[]> references = new ArrayList<Object[]>();
        for (Element root : roots)
        {
            String repository = root.getAttribute("Repository");
            String reposId = repositoryId(repository.length() == 0 ? "Foundation" : repository);
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
            {
                if (n instanceof Element)
                {
                    loadObject((Element) n, reposId, references);
                }
            }
        }
        for (Object[] ref : references)
        {
            MdRecord owner = (MdRecord) ref[0];
            MdRecord target = getObject(qualify((String) ref[2], (String) ref[3]));
            if (target == null)
            {
                throw new IllegalStateException("No metadata object " + ref[2] + " for " + owner + "." + ref[1]);
            }
            associate(owner, (String) ref[1], target);
        }
    }

    private MdRecord loadObject(Element e, String reposId, List<Object[]> references)
    {
        String idPart = e.getAttribute("Id");
        MdRecord record = create(e.getTagName(), reposId, idPart.length() == 0 ? null : idPart, null);
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++)
        {
            Node a = attrs.item(i);
            if (!"Id".equals(a.getNodeName()))
            {
                record.setAttribute(a.getNodeName(), a.getNodeValue());
            }
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n instanceof Element)
            {
                String association = ((Element) n).getTagName();
                for (Node m = n.getFirstChild(); m != null; m = m.getNextSibling())
                {
                    if (m instanceof Element)
                    {
                        Element target = (Element) m;
                        if (target.hasAttribute("ObjRef"))
                        {
                            references.add(new Object[] { record, association, target.getAttribute("ObjRef"), reposId });
                        }
                        else
                        {
                            associate(record, association, loadObject(target, reposId, references));
                        }
                    }
                }
            }
        }
        return record;
    }

    /**
     * Writes every repository's objects to the file in the XML shape that load reads (a
     * &lt;Metadata Repository=".."&gt; element per repository under one root, full ids, attributes as
     * they were set, so ${setting} values stay, associations by ObjRef): the server's backup.
     */
    public synchronized void save(File file) throws Exception
    {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = (Element) doc.appendChild(doc.createElement("Repositories"));
        for (Map.Entry<String, String> repository : repositories.entrySet())
        {
            Element metadata = (Element) root.appendChild(doc.createElement("Metadata"));
            metadata.setAttribute("Id", repository.getKey());
            metadata.setAttribute("Repository", repository.getValue());
            for (MdRecord record : objects.values())
            {
                if (record.getRepositoryId().equals(repository.getKey()))
                {
                    saveRecord(record, metadata);
                }
            }
        }
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(file));
    }

    /** Writes the record under the parent in save's shape: full id, attributes as set, associations by ObjRef. */
    static void saveRecord(MdRecord record, Element parent)
    {
        Document doc = parent.getOwnerDocument();
        Element e = (Element) parent.appendChild(doc.createElement(record.getType()));
        e.setAttribute("Id", record.getId());
        record.rawAttributes().forEach(e::setAttribute);
        for (String association : record.associationNames())
        {
            Element list = (Element) e.appendChild(doc.createElement(association));
            for (MdRecord target : record.association(association))
            {
                ((Element) list.appendChild(doc.createElement(target.getType()))).setAttribute("ObjRef", target.getId());
            }
        }
    }

    /**
     * Puts back the repositories and objects that save wrote to the file, as they were then: its
     * recovery. An object that is still there keeps its record (the views of it stay valid) with the
     * saved attributes and associations; the objects made since are deleted (those of no repository,
     * which save leaves out, stay).
     */
    public synchronized void restore(File file) throws Exception
    {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
        Map<String, String> savedRepositories = new LinkedHashMap<String, String>();
        Map<String, MdRecord> savedObjects = new LinkedHashMap<String, MdRecord>();
        for (Node m = root.getFirstChild(); m != null; m = m.getNextSibling())
        {
            if (m instanceof Element)
            {
                savedRepositories.put(((Element) m).getAttribute("Id"), ((Element) m).getAttribute("Repository"));
                for (Node n = m.getFirstChild(); n != null; n = n.getNextSibling())
                {
                    if (n instanceof Element)
                    {
                        MdRecord saved = readSaved((Element) n);
                        MdRecord current = objects.get(saved.getId());
                        if (current != null && current.getType().equals(saved.getType()))
                        {
                            current.replaceContent(saved);
                            saved = current;
                        }
                        savedObjects.put(saved.getId(), saved);
                    }
                }
            }
        }
        // the objects of no repository (the DAV repository's, which save leaves out) stay as they are
        for (MdRecord record : objects.values())
        {
            if (!repositories.containsKey(record.getRepositoryId()))
            {
                savedObjects.putIfAbsent(record.getId(), record);
            }
        }
        repositories.clear();
        repositories.putAll(savedRepositories);
        objects.clear();
        objects.putAll(savedObjects);
    }

    private static MdRecord readSaved(Element e)
    {
        MdRecord saved = new MdRecord(e.getAttribute("Id"), e.getTagName());
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++)
        {
            if (!"Id".equals(attrs.item(i).getNodeName()))
            {
                saved.putRawAttribute(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
            }
        }
        for (Node a = e.getFirstChild(); a != null; a = a.getNextSibling())
        {
            if (a instanceof Element)
            {
                List<String> ids = saved.associationList(((Element) a).getTagName());
                for (Node t = a.getFirstChild(); t != null; t = t.getNextSibling())
                {
                    if (t instanceof Element)
                    {
                        ids.add(((Element) t).getAttribute("ObjRef"));
                    }
                }
            }
        }
        return saved;
    }

    private static String qualify(String id, String reposId)
    {
        return id.indexOf('.') > 0 ? id : reposId + "." + id;
    }
}
