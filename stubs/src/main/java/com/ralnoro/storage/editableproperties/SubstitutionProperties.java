/*
 * Stand-in for the platform's editable property files: a metadata object whose values that depend
 * on the machine it runs on (paths, hosts, ...) are read and written as a property list, so an
 * import can substitute them.
 */
package com.ralnoro.storage.editableproperties;

public interface SubstitutionProperties
{
    PropertyList getSubstitutionProperties();

    void setSubstitutionProperties(PropertyMap properties);
}
