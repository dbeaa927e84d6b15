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

    /** The metadata type of the public type's objects (Tree for folders, ClassifierMap for stored processes; the public type where none is known). */
    default String getMetadataType()
    {
        String type = MdTypes.metadataTypeOfPublicType(getTypeName());
        return type != null ? type : "Folder".equals(getTypeName()) || "RootFolder".equals(getTypeName()) ? "Tree"
                : "StoredProcess".equals(getTypeName()) ? "ClassifierMap" : getTypeName();
    }

    /** The public type of the objects that hold the type's objects: folders hold all but the root folder. */
    default String getContainerType()
    {
        return "RootFolder".equals(getTypeName()) ? null : "Folder";
    }

    /** The type's name for display: the stand-in has no labels, so its name. */
    default String getType(java.util.Locale locale)
    {
        return getTypeName();
    }
}
