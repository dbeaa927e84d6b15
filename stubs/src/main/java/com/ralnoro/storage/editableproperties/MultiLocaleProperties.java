/*
 * Stand-in for the platform's editable property files: a metadata object whose localizable
 * properties are kept per locale.
 */
package com.ralnoro.storage.editableproperties;

import java.util.Locale;

public interface MultiLocaleProperties
{
    PropertyList getLocalizableProperties(Locale locale);

    void setLocalizableProperties(Locale locale, PropertyMap properties);
}
