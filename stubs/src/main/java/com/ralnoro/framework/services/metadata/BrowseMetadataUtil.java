/*
 * Stand-in for the platform's helpers that read browse objects (views made by the
 * metadata-server stand-in, com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.framework.services.metadata;

import com.ralnoro.metadata.server.MdRecord;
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

    /** The first object of the association with the name, or null (also for a null object). */
    public static BrowseMetadataInterface getBrowseMetadataObjectByName(BrowseMetadataInterface object, String association,
            String name)
    {
        if (object == null)
        {
            return null;
        }
        for (MdRecord record : MdTypes.record(object).association(association))
        {
            if (name.equals(record.getName()))
            {
                return (BrowseMetadataInterface) MdTypes.soi(record);
            }
        }
        return null;
    }

    /** The value of the object's property (a Properties member; of a property set, a SetProperties member) of the name, or null. */
    public static String getStringProperty(BrowseMetadataInterface object, String name)
    {
        List<MdRecord> properties = new java.util.ArrayList<MdRecord>(MdTypes.record(object).association("Properties"));
        properties.addAll(MdTypes.record(object).association("SetProperties"));
        for (MdRecord property : properties)
        {
            String propertyName = property.attribute("PropertyName");
            if (name.equals(propertyName == null ? property.getName() : propertyName))
            {
                return property.attribute("DefaultValue");
            }
        }
        return null;
    }

    /** The value of the object's property of the name as a Boolean, or null. */
    public static Boolean getBooleanProperty(BrowseMetadataInterface object, String name)
    {
        String value = getStringProperty(object, name);
        return value == null ? null : Boolean.valueOf(value.trim());
    }
}
