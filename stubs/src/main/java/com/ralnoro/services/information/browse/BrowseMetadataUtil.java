/*
 * Stand-in for the platform's information-service helper that reads browse objects (views made by
 * the metadata-server stand-in, com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.browse;

import com.ralnoro.metadata.server.MdTypes;

public final class BrowseMetadataUtil
{
    private BrowseMetadataUtil()
    {
    }

    /** The object's public type (attribute PublicType), or null. */
    public static String getPublicType(BrowseMetadataInterface object)
    {
        return MdTypes.record(object).attribute("PublicType");
    }

    /** Who made the object (attribute CreatedBy), or null. */
    public static String getCreatedBy(BrowseMetadataInterface object)
    {
        return MdTypes.record(object).attribute("CreatedBy");
    }

    /** Who changed the object last (attribute ModifiedBy), or null. */
    public static String getModifiedBy(BrowseMetadataInterface object)
    {
        return MdTypes.record(object).attribute("ModifiedBy");
    }
}
