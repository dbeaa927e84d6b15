/*
 * Stand-in for the query metadata library's replacement of a map's external dependencies: the
 * tables that the manager's replacements replace are put in the map's definition in place of the
 * old ones (data sources, and the columns of the same name of the new table in place of the old
 * table's), and the definition is saved in the map (the TextStore of its SourceCode, after the header).
 */
package com.ralnoro.iquery.metadata.resourceutil;

import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BriefInformationMap;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.iquery.metadata.business.InformationMapFactory;
import com.ralnoro.iquery.metadata.business.Reason;
import com.ralnoro.iquery.metadata.physical.PhysicalResource;
import com.ralnoro.iquery.metadata.physical.oma.OMAResourceImpl;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.session.SessionContextInterface;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;

public class InformationMapResourceReplacementManager
{
    private final MediatedResourceManager manager;

    public InformationMapResourceReplacementManager(BriefInformationMap briefMap, SessionContextInterface session,
            IntelligentQueryMetadataServiceInterface service, Logger log, boolean a, boolean b) throws MetadataException
    {
        this(InformationMapFactory.read(briefMap), service, log, a, b, false);
    }

    public InformationMapResourceReplacementManager(InformationMap map, IntelligentQueryMetadataServiceInterface service,
            Logger log, boolean a, boolean b, boolean c)
    {
        manager = new MediatedResourceManager(map);
    }

    public MediatedResourceManager getResourceManager()
    {
        return manager;
    }

    /** Puts the replacement tables in the definition; a reason for each table replaced. */
    public List<Reason> replaceMapExternalDependencies()
    {
        List<Reason> reasons = new ArrayList<Reason>();
        MetadataServer server = MetadataServer.get();
        for (PhysicalResource resource : manager.getDependentPhysicalObjectsAsTree().getResources())
        {
            CMetadata replacement = manager.getResourceReplacements().getReplacementOMAObject(resource);
            if (!(resource instanceof OMAResourceImpl) || resource.isUnresolved() || replacement == null
                    || !"PhysicalTable".equals(((OMAResourceImpl) resource).getMetadataType()))
            {
                continue;
            }
            MdRecord oldTable = MdTypes.record(((OMAResourceImpl) resource).getOMAObject());
            MdRecord newTable = MdTypes.record(replacement);
            if (oldTable.getId().equals(newTable.getId()))
            {
                continue;
            }
            for (Element source : manager.getMap().getDefinitionElements("DataSource"))
            {
                if (oldTable.getId().equals(source.getAttribute("table")))
                {
                    source.setAttribute("table", newTable.getId());
                }
            }
            for (String tag : new String[] { "DataItem", "Join" })
            {
                for (Element item : manager.getMap().getDefinitionElements(tag))
                {
                    for (String attribute : new String[] { "column", "columns" })
                    {
                        List<String> ids = new ArrayList<String>();
                        for (String id : item.getAttribute(attribute).trim().split("\\s+"))
                        {
                            MdRecord column = id.isEmpty() ? null : server.getObject(id);
                            ids.add(column != null && column.association("Table").contains(oldTable) ? sameNamed(newTable, column, id) : id);
                        }
                        if (item.hasAttribute(attribute))
                        {
                            item.setAttribute(attribute, String.join(" ", ids).trim());
                        }
                    }
                }
            }
            reasons.add(new Reason("The table " + oldTable.getName() + " (" + oldTable.getId() + ") is replaced by "
                    + newTable.getName() + " (" + newTable.getId() + ")."));
        }
        return reasons;
    }

    private static String sameNamed(MdRecord table, MdRecord column, String otherwise)
    {
        for (MdRecord c : table.association("Columns"))
        {
            if (c.getName().equalsIgnoreCase(column.getName()))
            {
                return c.getId();
            }
        }
        return otherwise;
    }

    /** Saves the definition in the map it was read from, and answers that map. */
    public BriefInformationMap save(String message) throws MetadataException
    {
        BriefInformationMap briefMap = manager.getMap().getBriefMap();
        if (briefMap == null)
        {
            throw new MetadataException("The information map was not read from the metadata server: " + message);
        }
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            MdRecord map = MdTypes.record(briefMap);
            MdRecord definition = null;
            for (MdRecord source : map.association("SourceCode"))
            {
                definition = source;
            }
            if (definition == null)
            {
                definition = server.create("TextStore", map.getRepositoryId(), null, "InformationMap");
                server.associate(map, "SourceCode", definition);
            }
            definition.setAttribute("StoredText", InformationMapFactory.HEADER + manager.getMap().getDefinitionText());
        }
        return briefMap;
    }

    /** The resources that the map names but the metadata server does not hold. */
    public List<PhysicalResource> getMapUnresolvedPhysicalResources(boolean all)
    {
        List<PhysicalResource> unresolved = new ArrayList<PhysicalResource>();
        for (PhysicalResource resource : manager.getDependentPhysicalObjectsAsTree().getResources())
        {
            if (resource.isUnresolved())
            {
                unresolved.add(resource);
            }
        }
        return unresolved;
    }

    public void dispose()
    {
    }
}
