/*
 * Stand-in for the platform's editable property files: a metadata object whose localizable
 * properties (names, descriptions, labels) are read and written as a property list. The views of
 * the metadata-server stand-in that implement it (libraries, reports) read and write the object's
 * localizable attributes, Name and Desc.
 */
package com.ralnoro.storage.editableproperties;

import com.ralnoro.metadata.server.MdTypes;

public interface LocalizableProperties
{
    /** The names of the localizable attributes of a metadata object. */
    String[] LOCALIZABLE_ATTRIBUTES = { "Name", "Desc" };

    default PropertyList getLocalizableProperties()
    {
        PropertyList list = new PropertyList();
        for (String name : LOCALIZABLE_ATTRIBUTES)
        {
            String value = MdTypes.record(this).attribute(name);
            if (value != null)
            {
                list.addProperty(name, value);
            }
        }
        return list;
    }

    default void setLocalizableProperties(PropertyMap properties)
    {
        for (String name : LOCALIZABLE_ATTRIBUTES)
        {
            if (properties.containsProperty(name))
            {
                MdTypes.record(this).setAttribute(name, properties.getProperty(name));
            }
        }
    }
}
