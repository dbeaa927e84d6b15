/*
 * Stand-in for the platform's browse object (see com.ralnoro.metadata.server.MetadataServer): every
 * services.information view of a metadata object is one.
 */
package com.ralnoro.services.information.browse;

import com.ralnoro.metadata.server.MdTypes;

public interface BrowseMetadata extends BrowseMetadataInterface
{
    /** The metadata type of the object. */
    default String getSmartType()
    {
        return MdTypes.record(this).getType();
    }
}
