/*
 * Stand-in for the platform's helpers that read browse objects (views made by the
 * metadata-server stand-in, com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.framework.services.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;

import java.util.List;

public final class BrowseMetadataUtil
{
    private BrowseMetadataUtil()
    {
    }

    /** The attribute's value, or null. */
    public static String getAttribute(BrowseMetadataInterface object, String name)
    {
        return MdTypes.record(object).attribute(name);
    }

    /** The objects of the association, as browse objects. */
    public static List getAssociation(BrowseMetadataInterface object, String name)
    {
        return MdTypes.soi(MdTypes.record(object).association(name));
    }
}
