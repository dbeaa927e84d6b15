package com.ralnoro.svcs.content.datareplacement.client;

import com.ralnoro.storage.editableproperties.PropertyList;
import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.util.Locale;
import java.util.Map;

/**
 * Reads and writes the localizable properties of content objects (names, descriptions, labels),
 * through the localization support service of the object's type.
 */
public interface DataLocalizationService
{
    PropertyList getLocalizableProperties( ObjectIdentity identity )
        throws ObjectNotFoundException;

    void setLocalizableProperties( ObjectIdentity identity, PropertyMap propertyMap )
        throws ObjectNotFoundException;

    Map<Locale, PropertyList> getAllLocalizableProperties( ObjectIdentity identity )
        throws ObjectNotFoundException;

    void setAllLocalizableProperties( ObjectIdentity identity, Map<Locale, PropertyMap> propertyMaps )
        throws ObjectNotFoundException;
}
