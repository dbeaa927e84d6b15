/*
 * Stand-in for the query metadata library's resource read through the information service (a
 * stored process), by its smart object.
 */
package com.ralnoro.iquery.metadata.physical.jfs;

import com.ralnoro.iquery.metadata.physical.PhysicalResource;
import com.ralnoro.services.information.metadata.MetadataInterface;

public class JFSResourceImpl implements PhysicalResource
{
    private final MetadataInterface metadata;
    private final String label;

    public JFSResourceImpl(MetadataInterface metadata, String label)
    {
        this.metadata = metadata;
        this.label = label;
    }

    public MetadataInterface getMetadataInterface()
    {
        return metadata;
    }

    public String getLabel()
    {
        return label;
    }

    public boolean isUnresolved()
    {
        return metadata == null;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof JFSResourceImpl && label.equals(((JFSResourceImpl) other).label)
                && (metadata == null ? ((JFSResourceImpl) other).metadata == null : metadata.equals(((JFSResourceImpl) other).metadata));
    }

    @Override
    public int hashCode()
    {
        return label.hashCode();
    }
}
