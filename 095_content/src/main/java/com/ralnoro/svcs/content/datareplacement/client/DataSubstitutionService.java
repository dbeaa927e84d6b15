package com.ralnoro.svcs.content.datareplacement.client;

import com.ralnoro.storage.editableproperties.PropertyList;
import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

/**
 * Reads and writes the substitution properties of content objects (the values that depend on the
 * machine they run on), through the substitution support service of the object's type.
 */
public interface DataSubstitutionService
{
    PropertyList getSubstitutionProperties( ObjectIdentity identity )
        throws ObjectNotFoundException;

    void setSubstitutionProperties( ObjectIdentity identity, PropertyMap propertyMap )
        throws ObjectNotFoundException;
}
