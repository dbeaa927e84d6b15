/*
 * Routes substitution property reads and writes for an object to the support service registered
 * for that object's type name. Each method asserts its arguments, resolves the numeric type
 * through ObjectTypeService, finds the service by name in the discovered services and delegates to
 * it. An unknown type id throws RuntimeException. A known type without a support service makes the
 * read return null and the write do nothing.
 */
package com.ralnoro.svcs.content.datareplacement.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.storage.editableproperties.PropertyList;
import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.datareplacement.client.DataSubstitutionService;
import com.ralnoro.svcs.content.datareplacement.spi.DataSubstitutionSupportService;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@Publishable
@PreAuthorize( "isAuthenticated()" )
public class DataSubstitutionServiceImpl
    implements DataSubstitutionService
{

    /**
     * Registry of substitution support services, injected under its qualifier and looked up by
     * type name.
     */
    private DiscoveredServicesInterface<DataSubstitutionSupportService> services;

    private ObjectTypeService typeService;

    @Autowired
    public void setServices( @Qualifier( "substitutionSupportServices" ) DiscoveredServicesInterface<DataSubstitutionSupportService> services )
    {
        this.services = services;
    }

    @Autowired
    public void setObjectTypeService( ObjectTypeService typeService )
    {
        this.typeService = typeService;
    }

    /**
     * Throws for an unresolvable type id but returns null when no support service matches the type
     * name; callers rely on that null to skip delegation.
     */
    private DataSubstitutionSupportService getService( long objectType )
    {
        ObjectType type = typeService.getTypeById( objectType );
        if ( null == type )
        {
            throw new RuntimeException( "Object Type not found: " + objectType );
        }

        DataSubstitutionSupportService service = services.getService( type.getName() );
        return service;
    }

    @Override
    public PropertyList getSubstitutionProperties( ObjectIdentity identity )
        throws ObjectNotFoundException
    {
        // A null identity fails here with IllegalArgumentException, before any lookup.
        Assert.notNull( identity );

        DataSubstitutionSupportService service = getService( identity.getObjectType() );
        // Null means either no support service for the type or a null answer from that service.
        return ( service == null ? null : service.getSubstitutionProperties( identity ) );
    }

    @Override
    public void setSubstitutionProperties( ObjectIdentity identity, PropertyMap propertyMap )
        throws ObjectNotFoundException
    {
        Assert.notNull( identity );
        // Both arguments must be non-null; the map is passed to the support service as it is.
        Assert.notNull( propertyMap );

        DataSubstitutionSupportService service = getService( identity.getObjectType() );
        // With no support service for the type, the write is dropped without raising an exception.
        if ( service != null )
        {
            service.setSubstitutionProperties( identity, propertyMap );
        }
    }

}
