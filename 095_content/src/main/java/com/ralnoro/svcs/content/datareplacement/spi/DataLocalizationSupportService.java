package com.ralnoro.svcs.content.datareplacement.spi;

import com.ralnoro.storage.editableproperties.PropertyList;
import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.util.Locale;
import java.util.Map;

/**
 * The support service that localizes the properties of the objects of its types. The content
 * services of those types name it in their aliases.
 */
public interface DataLocalizationSupportService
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
