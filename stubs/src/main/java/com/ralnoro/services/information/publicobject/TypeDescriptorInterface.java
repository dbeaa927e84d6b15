/*
 * Stand-in for the platform's descriptor of a public type: the type's name (an object's PublicType;
 * Folder for a folder without one; else its metadata type).
 */
package com.ralnoro.services.information.publicobject;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;

public interface TypeDescriptorInterface
{
    String getTypeName();

    /** The metadata type of the objects of the type (the public type where none is given). */
    default String getMetadataType()
    {
        return getTypeName();
    }

    /** The public type of the object. */
    static String publicType(MdRecord record)
    {
        String type = record.attribute("PublicType");
        if (type != null)
        {
            return type;
        }
        return MdTypes.isA(record.getType(), "Tree") ? "Folder" : record.getType();
    }
}
