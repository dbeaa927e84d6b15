package com.ralnoro.svcs.content.datareplacement.spi;

import com.ralnoro.storage.editableproperties.PropertyList;
import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

/**
 * The support service that substitutes the properties of the objects of its types. The content
 * services of those types name it in their aliases.
 */
public interface DataSubstitutionSupportService
{
    PropertyList getSubstitutionProperties( ObjectIdentity identity )
        throws ObjectNotFoundException;

    void setSubstitutionProperties( ObjectIdentity identity, PropertyMap propertyMap )
        throws ObjectNotFoundException;
}
