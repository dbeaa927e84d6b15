/*
 * Stand-in for the query metadata library's physical resource over a metadata.remote object (a
 * table, library, column, server, cube), or an unresolved one that names an object the metadata
 * server does not hold. Resources of the same object (or the same unresolved name) are equal.
 */
package com.ralnoro.iquery.metadata.physical.oma;

import com.ralnoro.iquery.metadata.physical.OMAWrapper;
import com.ralnoro.iquery.metadata.physical.PhysicalResource;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.remote.CMetadata;

public class OMAResourceImpl implements PhysicalResource, OMAWrapper
{
    private final CMetadata object;
    private final String label;

    public OMAResourceImpl(CMetadata object, String label)
    {
        this.object = object;
        this.label = label;
    }

    public CMetadata getOMAObject()
    {
        return object;
    }

    public String getLabel()
    {
        return label;
    }

    public boolean isUnresolved()
    {
        return object == null;
    }

    /** The object's metadata type, or null for an unresolved resource. */
    public String getMetadataType()
    {
        return object == null ? null : MdTypes.record(object).getType();
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof OMAResourceImpl) || other.getClass() != getClass())
        {
            return false;
        }
        OMAResourceImpl that = (OMAResourceImpl) other;
        return object == null ? that.object == null && label.equals(that.label)
                : that.object != null && MdTypes.record(object).getId().equals(MdTypes.record(that.object).getId());
    }

    @Override
    public int hashCode()
    {
        return object == null ? label.hashCode() : MdTypes.record(object).getId().hashCode();
    }

    @Override
    public String toString()
    {
        return label;
    }
}
