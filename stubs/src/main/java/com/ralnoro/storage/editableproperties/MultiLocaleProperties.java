/*
 * Stand-in for the platform's editable property files: a metadata object whose localizable
 * properties are kept per locale. The views of the metadata-server stand-in that implement it keep
 * a locale's values as the attributes Name_<locale> and Desc_<locale> (e.g. Name_fr_FR); a locale
 * without such attributes has no list.
 */
package com.ralnoro.storage.editableproperties;

import com.ralnoro.metadata.server.MdTypes;

import java.util.Locale;

public interface MultiLocaleProperties
{
    default PropertyList getLocalizableProperties(Locale locale)
    {
        PropertyList list = new PropertyList();
        for (String name : LocalizableProperties.LOCALIZABLE_ATTRIBUTES)
        {
            String value = MdTypes.record(this).attribute(name + "_" + locale);
            if (value != null)
            {
                list.addProperty(name, value);
            }
        }
        return list.isEmpty() ? null : list;
    }

    default void setLocalizableProperties(Locale locale, PropertyMap properties)
    {
        for (String name : LocalizableProperties.LOCALIZABLE_ATTRIBUTES)
        {
            if (properties != null && properties.containsProperty(name))
            {
                MdTypes.record(this).setAttribute(name + "_" + locale, properties.getProperty(name));
            }
        }
    }
}
