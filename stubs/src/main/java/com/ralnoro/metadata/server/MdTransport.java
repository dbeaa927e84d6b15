/*
 * Part of the metadata-server stand-in (see MetadataServer): its transport interface (the
 * platform's IMetadataTransport, through metadata.remote.MdOMRConnection). An export writes the
 * named objects and what a folder holds (its subfolders and members, in depth) in the server's XML
 * shape (save's: full ids, attributes, associations by ObjRef; an object's TextStores, which no
 * other object holds, written within it in full) under <Metadata>, with the deploy map
 * of the named objects (<DeployMap><Objects>: each named object with the objects it holds nested, by
 * Id, Name and PublicType, numbered by PO; <Connections>: the folders that hold the named objects,
 * CPO naming the objects they hold). An import makes new objects of the named objects of the deploy
 * map and what they hold (Deploy_Action "No": none; "Update"/"Merge": the object Deploy_Id takes the
 * attributes), their associations to each other kept among the new ones, to a connection with a
 * Deploy_Id going to that object instead (or to the object that an earlier import made of the
 * connected one in that folder), to the object that an earlier import made within such a folder of
 * one that is no connection (imported with it), to a new object of one written within it, and to
 * the others as they were; a named object goes into the
 * folder NPF where the deploy map gives one, and takes the attributes that the map's Substitutions
 * give it. The answer lists each object made or updated as <Type Source_Id=".." Id=".."/> under
 * <Metadata><Objects>.
 */
package com.ralnoro.metadata.server;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public final class MdTransport
{
    /** The objects that the imports made, by the id of their source. */
    private static final Map<String, String> IMPORTED = new java.util.HashMap<String, String>();

    private MdTransport()
    {
    }

    /** @return the transport XML and the deploy map of the objects that the request names (<Type Id=".."/> each) */
    public static String[] exportObjects(String request) throws Exception
    {
        MetadataServer server = MetadataServer.get();
        Document transport = newDocument();
        Document deployMap = newDocument();
        Element metadata = (Element) transport.appendChild(transport.createElement("Metadata"));
        Element map = (Element) deployMap.appendChild(deployMap.createElement("DeployMap"));
        Element objects = (Element) map.appendChild(deployMap.createElement("Objects"));
        Element connections = (Element) map.appendChild(deployMap.createElement("Connections"));
        synchronized (server)
        {
            Map<String, MdRecord> exported = new LinkedHashMap<String, MdRecord>();
            Map<MdRecord, String> holders = new LinkedHashMap<MdRecord, String>();
            for (Element named : children(parse("<Request>" + request + "</Request>")))
            {
                MdRecord record = server.getObject(named.getAttribute("Id"));
                if (record == null)
                {
                    throw new IllegalArgumentException("No metadata object " + named.getAttribute("Id") + " to export.");
                }
                deployObject(record, objects, exported);
                List<MdRecord> folders = record.association(MdTypes.isA(record.getType(), "Tree") ? "ParentTree" : "Trees");
                if (folders.isEmpty() && MdTypes.isA(record.getType(), "Tree") && !"RootFolder".equals(record.attribute("PublicType")))
                {
                    // a top folder: the root folder holds it
                    folders = server.search("Tree", r -> "RootFolder".equals(r.attribute("PublicType")));
                }
                for (MdRecord holder : folders)
                {
                    String po = Integer.toString(new ArrayList<String>(exported.keySet()).indexOf(record.getId()) + 1);
                    holders.merge(holder, po, (a, b) -> a + " " + b);
                }
            }
            for (Map.Entry<MdRecord, String> holder : holders.entrySet())
            {
                if (!exported.containsKey(holder.getKey().getId()))
                {
                    Element e = (Element) connections.appendChild(deployMap.createElement(holder.getKey().getType()));
                    e.setAttribute("Id", holder.getKey().getId());
                    e.setAttribute("Name", String.valueOf(holder.getKey().getName()));
                    e.setAttribute("PublicType", String.valueOf(holder.getKey().attribute("PublicType")));
                    e.setAttribute("CPO", holder.getValue().indexOf(' ') < 0 ? holder.getValue() : "[" + holder.getValue() + "]");
                }
            }
            for (MdRecord record : exported.values())
            {
                MetadataServer.saveRecord(record, metadata);
                writeTexts((Element) metadata.getLastChild());
            }
        }
        return new String[] { write(transport), write(deployMap) };
    }

    /** The saved object's TextStores, written within it in full (their id and attributes) in place of their ObjRef. */
    private static void writeTexts(Element saved)
    {
        for (Element association : children(saved))
        {
            for (Element target : children(association))
            {
                if ("TextStore".equals(target.getTagName()))
                {
                    MdRecord text = MetadataServer.get().getObject(target.getAttribute("ObjRef"));
                    target.removeAttribute("ObjRef");
                    target.setAttribute("Id", text.getId());
                    text.rawAttributes().forEach(target::setAttribute);
                }
            }
        }
    }

    /** The object in the deploy map, with what it holds (a folder's subfolders and members) nested. */
    private static void deployObject(MdRecord record, Element parent, Map<String, MdRecord> exported)
    {
        if (exported.containsKey(record.getId()))
        {
            return;
        }
        exported.put(record.getId(), record);
        Element e = (Element) parent.appendChild(parent.getOwnerDocument().createElement(record.getType()));
        e.setAttribute("Id", record.getId());
        e.setAttribute("Name", String.valueOf(record.getName()));
        if (record.attribute("PublicType") != null)
        {
            e.setAttribute("PublicType", record.attribute("PublicType"));
        }
        e.setAttribute("PO", Integer.toString(exported.size()));
        if (MdTypes.isA(record.getType(), "Tree"))
        {
            for (String held : new String[] { "SubTrees", "Members" })
            {
                for (MdRecord member : record.association(held))
                {
                    deployObject(member, e, exported);
                }
            }
        }
    }

    /** Makes (or updates) the objects of the deploy map from the transport XML; @return the answer */
    public static String importObjects(String transportXml, String deployMapXml) throws Exception
    {
        MetadataServer server = MetadataServer.get();
        Map<String, Element> transported = new LinkedHashMap<String, Element>();
        for (Element e : children(parse(transportXml)))
        {
            transported.put(e.getAttribute("Id"), e);
        }
        Map<String, String> substitutions = new LinkedHashMap<String, String>();
        Map<String, String> connected = new LinkedHashMap<String, String>();
        List<Element> named = new ArrayList<Element>();
        for (Element section : children(parse(deployMapXml)))
        {
            for (Element e : children(section))
            {
                if ("Objects".equals(section.getTagName()))
                {
                    named.add(e);
                }
                else if ("Connections".equals(section.getTagName()) && e.hasAttribute("Deploy_Id"))
                {
                    connected.put(e.getAttribute("Id"), e.getAttribute("Deploy_Id"));
                }
                else if ("Substitutions".equals(section.getTagName()) && e.hasAttribute("Name"))
                {
                    substitutions.put(e.getAttribute("Id").replaceFirst("/.*", ""), e.getAttribute("Name"));
                }
            }
        }
        Document answer = newDocument();
        Element objects = (Element) answer.appendChild(answer.createElement("Metadata")).appendChild(answer.createElement("Objects"));
        synchronized (server)
        {
            for (Element e : named)
            {
                String action = e.getAttribute("Deploy_Action");
                Element source = transported.get(e.getAttribute("Id"));
                if ("No".equals(action) || source == null)
                {
                    continue;
                }
                if (("Update".equals(action) || "Merge".equals(action)) && server.getObject(e.getAttribute("Deploy_Id")) != null)
                {
                    MdRecord target = server.getObject(e.getAttribute("Deploy_Id"));
                    setAttributes(target, source);
                    answer(objects, target, source.getAttribute("Id"));
                    continue;
                }
                MdRecord folder = server.getObject(e.getAttribute("NPF"));
                Map<String, MdRecord> made = new LinkedHashMap<String, MdRecord>();
                makeObjects(e, transported, folder == null ? null : folder.getRepositoryId(), made);
                for (Map.Entry<String, MdRecord> copy : made.entrySet())
                {
                    if (copy.getValue() == null)
                    {
                        continue;
                    }
                    boolean top = copy.getKey().equals(source.getAttribute("Id"));
                    associate(copy.getValue(), transported.get(copy.getKey()), made, connected, top && folder != null);
                    answer(objects, copy.getValue(), copy.getKey());
                }
                MdRecord copy = made.get(source.getAttribute("Id"));
                if (folder != null)
                {
                    server.associate(copy, MdTypes.isA(copy.getType(), "Tree") ? "ParentTree" : "Trees", folder);
                }
                if (substitutions.containsKey(source.getAttribute("Id")))
                {
                    copy.setAttribute("Name", substitutions.get(source.getAttribute("Id")));
                }
            }
        }
        return write(answer);
    }

    /** A new object for the deploy map's object and each object nested in it, by the source's id. */
    private static void makeObjects(Element deployed, Map<String, Element> transported, String repositoryId, Map<String, MdRecord> made)
    {
        Element source = transported.get(deployed.getAttribute("Id"));
        if ("No".equals(deployed.getAttribute("Deploy_Action")))
        {
            // not made here (the import makes it on its own, or not at all)
            made.put(deployed.getAttribute("Id"), null);
            return;
        }
        if (source != null && !made.containsKey(source.getAttribute("Id")))
        {
            String id = source.getAttribute("Id");
            MdRecord copy = MetadataServer.get().create(source.getTagName(), repositoryId == null ? id.substring(0, id.indexOf('.')) : repositoryId,
                    null, null);
            setAttributes(copy, source);
            made.put(id, copy);
        }
        for (Element nested : children(deployed))
        {
            makeObjects(nested, transported, repositoryId, made);
        }
    }

    private static void setAttributes(MdRecord record, Element source)
    {
        NamedNodeMap attrs = source.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++)
        {
            String name = attrs.item(i).getNodeName();
            if (!"Id".equals(name) && !"MetadataCreated".equals(name) && !"MetadataUpdated".equals(name))
            {
                record.setAttribute(name, attrs.item(i).getNodeValue());
            }
        }
    }

    /**
     * The copy's associations: to the copies of the objects that were made with it or by an earlier
     * import within a folder that the connections deploy to, to the objects that the connections
     * deploy to, and to the others as they were; a copy that goes into another folder leaves its
     * source's folder.
     */
    private static void associate(MdRecord copy, Element source, Map<String, MdRecord> made, Map<String, String> connected,
            boolean refiled)
    {
        MetadataServer server = MetadataServer.get();
        MdRecord original = server.getObject(source.getAttribute("Id"));
        for (Element association : children(source))
        {
            String name = association.getTagName();
            if (refiled && ("ParentTree".equals(name) || "Trees".equals(name)))
            {
                continue;
            }
            for (Element target : children(association))
            {
                String ref = target.getAttribute("ObjRef");
                if (ref.isEmpty())
                {
                    // an object written within the source (its text): a new one for the copy
                    MdRecord text = server.create(target.getTagName(), copy.getRepositoryId(), null, null);
                    setAttributes(text, target);
                    server.associate(copy, name, text);
                    continue;
                }
                String id = connected.getOrDefault(ref, ref);
                // a connection to an object that an earlier import made in the folder that the
                // connection deploys to goes to that object (a folder and its members imported apart),
                // and so does an object that is no connection, made by an earlier import within a
                // folder that a connection deploys to (a library and its table imported apart); the
                // source leaves the link that the earlier import gave it
                MdRecord earlier = server.getObject(IMPORTED.get(ref));
                if (earlier != null && !made.containsKey(ref) && (id.equals(ref) ? within(earlier, connected.values())
                        : earlier.associationIds("ParentTree").contains(id) || earlier.associationIds("Trees").contains(id)))
                {
                    id = earlier.getId();
                    if (original != null)
                    {
                        server.dissociate(original, name, earlier);
                    }
                }
                // an object of the deploy map that was not made is left out
                MdRecord other = made.containsKey(id) ? made.get(id) : server.getObject(id);
                if (other != null)
                {
                    server.associate(copy, name, other);
                }
            }
        }
    }

    /** Whether the object is in one of the folders, or in a folder within one of them. */
    private static boolean within(MdRecord record, java.util.Collection<String> folders)
    {
        List<String> holders = record.associationIds(MdTypes.isA(record.getType(), "Tree") ? "ParentTree" : "Trees");
        for (String holder : holders)
        {
            MdRecord folder = MetadataServer.get().getObject(holder);
            if (folders.contains(holder) || folder != null && within(folder, folders))
            {
                return true;
            }
        }
        return false;
    }

    private static void answer(Element objects, MdRecord made, String sourceId)
    {
        IMPORTED.put(sourceId, made.getId());
        Element e = (Element) objects.appendChild(objects.getOwnerDocument().createElement(made.getType()));
        e.setAttribute("Source_Id", sourceId);
        e.setAttribute("Id", made.getId());
    }

    private static Document newDocument() throws Exception
    {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    }

    private static Element parse(String xml) throws Exception
    {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
                .getDocumentElement();
    }

    private static List<Element> children(Element parent)
    {
        List<Element> result = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n instanceof Element)
            {
                result.add((Element) n);
            }
        }
        return result;
    }

    private static String write(Document doc) throws Exception
    {
        StringWriter out = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
        return out.toString();
    }
}
