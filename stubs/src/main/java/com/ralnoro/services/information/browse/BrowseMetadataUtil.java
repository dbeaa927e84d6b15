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

    /** The object's path as users see it: its folders from the top, then its name (/Shared Data/Reports/x). */
    public static String getDisplayPath(BrowseMetadataInterface object)
    {
        StringBuilder path = new StringBuilder("/").append(object.getName());
        for (java.util.List<BrowseMetadataInterface> parents = object.getParents(); !parents.isEmpty(); parents = parents.get(0).getParents())
        {
            path.insert(0, "/" + parents.get(0).getName());
        }
        return path.toString();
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
