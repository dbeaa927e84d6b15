/*
 * Stand-in for the query metadata library's types of the physical resources of a map: their
 * public and metadata types, whether they are searched for (transported as connection points), and
 * their resolution order (servers before libraries before tables before columns).
 */
package com.ralnoro.iquery.metadata.resourceutil.physical;

import com.ralnoro.iquery.metadata.physical.PhysicalResource;
import com.ralnoro.iquery.metadata.physical.jfs.JFSStoredProcess;
import com.ralnoro.iquery.metadata.physical.oma.OMAColumn;
import com.ralnoro.iquery.metadata.physical.oma.OMAHierarchy;
import com.ralnoro.iquery.metadata.physical.oma.OMAMeasure;
import com.ralnoro.iquery.metadata.physical.oma.OMAResourceImpl;
import com.ralnoro.iquery.metadata.physical.oma.OMASoftwareServer;

public final class ExternalResourceType
{
    public static final ExternalResourceType WorkspaceServer = new ExternalResourceType("WorkspaceServer", "LogicalServer", "LogicalServer", true, 0);
    public static final ExternalResourceType OLAPServer = new ExternalResourceType("OLAPServer", "LogicalServer", "LogicalServer", true, 0);
    public static final ExternalResourceType Library = new ExternalResourceType("Library", "Library", "SASLibrary", true, 1);
    public static final ExternalResourceType Cube = new ExternalResourceType("Cube", "Cube", "Cube", true, 2);
    public static final ExternalResourceType Table = new ExternalResourceType("Table", "Table", "PhysicalTable", true, 2);
    public static final ExternalResourceType StoredProcess = new ExternalResourceType("StoredProcess", "StoredProcess", "ClassifierMap", true, 2);
    public static final ExternalResourceType Column = new ExternalResourceType("Column", "Column", "Column", false, 3);
    public static final ExternalResourceType Hierarchy = new ExternalResourceType("Hierarchy", "Hierarchy", "Hierarchy", false, 3);
    public static final ExternalResourceType Measure = new ExternalResourceType("Measure", "Measure", "Measure", false, 3);

    private final String name;
    private final String publicType;
    private final String omrType;
    private final boolean searchable;
    private final int order;

    private ExternalResourceType(String name, String publicType, String omrType, boolean searchable, int order)
    {
        this.name = name;
        this.publicType = publicType;
        this.omrType = omrType;
        this.searchable = searchable;
        this.order = order;
    }

    /** The type of the resource (an unresolved data source counts as a table). */
    public static ExternalResourceType getType(PhysicalResource resource)
    {
        if (resource instanceof JFSStoredProcess)
        {
            return StoredProcess;
        }
        if (resource instanceof OMASoftwareServer)
        {
            return WorkspaceServer;
        }
        if (resource instanceof OMAColumn)
        {
            return Column;
        }
        if (resource instanceof OMAHierarchy)
        {
            return Hierarchy;
        }
        if (resource instanceof OMAMeasure)
        {
            return Measure;
        }
        String type = resource instanceof OMAResourceImpl ? ((OMAResourceImpl) resource).getMetadataType() : null;
        for (ExternalResourceType t : new ExternalResourceType[] { Library, Cube, Table })
        {
            if (t.omrType.equals(type))
            {
                return t;
            }
        }
        return "DatabaseSchema".equals(type) ? Library : Table;
    }

    public boolean isTypeSearchable()
    {
        return searchable;
    }

    public String getPublicType()
    {
        return publicType;
    }

    public String getOMRType()
    {
        return omrType;
    }

    int getOrder()
    {
        return order;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
