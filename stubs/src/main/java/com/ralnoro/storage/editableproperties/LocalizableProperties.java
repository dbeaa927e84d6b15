/*
 * Stand-in for the platform's editable property files: a metadata object whose localizable
 * properties (names, descriptions, labels) are read and written as a property list.
 */
package com.ralnoro.storage.editableproperties;

public interface LocalizableProperties
{
    PropertyList getLocalizableProperties();

    void setLocalizableProperties(PropertyMap properties);
}
