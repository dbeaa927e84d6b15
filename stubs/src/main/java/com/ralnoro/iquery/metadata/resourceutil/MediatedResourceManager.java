/*
 * Stand-in for the query metadata library's manager of a map's physical resources: the tables of
 * its data sources (with their libraries) and the columns its data items and joins name (with their
 * tables), as objects of the metadata server; a data source naming no object is unresolved. It keeps
 * the replacements that a transport found for them.
 */
package com.ralnoro.iquery.metadata.resourceutil;

import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.iquery.metadata.physical.PhysicalResource;
import com.ralnoro.iquery.metadata.physical.oma.OMAColumn;
import com.ralnoro.iquery.metadata.physical.oma.OMAResourceImpl;
import com.ralnoro.iquery.metadata.resourceutil.physical.PhysicalResourceTree;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;

import java.util.List;

import org.w3c.dom.Element;

public class MediatedResourceManager
{
    private final InformationMap map;
    private PhysicalResourceTree replacements = new PhysicalResourceTree();

    MediatedResourceManager(InformationMap map)
    {
        this.map = map;
    }

    InformationMap getMap()
    {
        return map;
    }

    static OMAResourceImpl resource(MdRecord record)
    {
        CMetadata object = (CMetadata) MdTypes.joma(record, MdFactoryImpl.smartObjectStore());
        return "Column".equals(record.getType()) ? new OMAColumn(object, record.getName()) : new OMAResourceImpl(object, record.getName());
    }

    public PhysicalResourceTree getDependentPhysicalObjectsAsTree()
    {
        PhysicalResourceTree tree = new PhysicalResourceTree();
        MetadataServer server = MetadataServer.get();
        for (Element source : map.getDefinitionElements("DataSource"))
        {
            MdRecord table = server.getObject(source.getAttribute("table"));
            if (table == null)
            {
                String label = source.getAttribute("label");
                tree.addResource(new OMAResourceImpl(null, label.isEmpty() ? source.getAttribute("table") : label), null);
            }
            else
            {
                addTable(tree, table);
            }
        }
        for (String tag : new String[] { "DataItem", "Join" })
        {
            for (Element item : map.getDefinitionElements(tag))
            {
                for (String id : (item.getAttribute("column") + " " + item.getAttribute("columns")).trim().split("\\s+"))
                {
                    MdRecord column = id.isEmpty() ? null : server.getObject(id);
                    if (column != null)
                    {
                        List<MdRecord> tables = column.association("Table");
                        tree.addResource(resource(column), tables.isEmpty() ? null : addTable(tree, tables.get(0)));
                    }
                }
            }
        }
        return tree;
    }

    private static PhysicalResource addTable(PhysicalResourceTree tree, MdRecord table)
    {
        List<MdRecord> libraries = table.association("TablePackage");
        PhysicalResource library = libraries.isEmpty() ? null : resource(libraries.get(0));
        if (library != null)
        {
            tree.addResource(library, null);
        }
        PhysicalResource resource = resource(table);
        tree.addResource(resource, library);
        return resource;
    }

    /** The replacements of the resources: their replacement objects (see PhysicalResourceTree). */
    public void setResourceReplacements(PhysicalResourceTree replacements)
    {
        this.replacements = replacements;
    }

    PhysicalResourceTree getResourceReplacements()
    {
        return replacements;
    }
}
