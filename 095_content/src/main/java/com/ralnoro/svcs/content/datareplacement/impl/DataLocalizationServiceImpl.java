/*
 * Routes localization property reads and writes for an object to a support service chosen by that
 * object's type. Each public method checks its arguments and turns the identity's numeric object
 * type into a type name through ObjectTypeService. It then looks that name up in the discovered
 * support services and delegates to the service it finds. If no support service is registered for
 * the name, reads return null and writes do nothing, but a type id that does not resolve throws.
 * Both setters must have run before any call.
 */
package com.ralnoro.svcs.content.datareplacement.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.storage.editableproperties.PropertyList;
import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.datareplacement.client.DataLocalizationService;
import com.ralnoro.svcs.content.datareplacement.spi.DataLocalizationSupportService;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.util.Locale;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@Publishable
@PreAuthorize("isAuthenticated()")
public class DataLocalizationServiceImpl
    implements DataLocalizationService
{

    /**
     * Registry of localization support services, injected under its qualifier and queried by
     * object type name in getService.
     */
    private DiscoveredServicesInterface<DataLocalizationSupportService> services;

    private ObjectTypeService typeService;

    @Autowired
    public void setServices( @Qualifier( "localizationSupportServices" ) DiscoveredServicesInterface<DataLocalizationSupportService> services )
    {
        this.services = services;
    }

    @Autowired
    public void setObjectTypeService( ObjectTypeService typeService )
    {
        this.typeService = typeService;
    }

    /**
     * Resolves the id to an ObjectType and throws RuntimeException if the type is unknown. A known
     * type with no registered support service yields null, which every caller below treats as
     * unsupported rather than as an error.
     */
    private DataLocalizationSupportService getService( long objectType )
    {

        ObjectType type = typeService.getTypeById( objectType );
        if ( null == type )
        {
            throw new RuntimeException( "Object Type not found: " + objectType );
        }

        DataLocalizationSupportService service = services.getService( type.getName() );

        return service;
    }

    @Override
    public PropertyList getLocalizableProperties( ObjectIdentity identity )
        throws ObjectNotFoundException
    {
        // Spring's Assert.notNull throws IllegalArgumentException for a null identity before any
        // type lookup is made.
        Assert.notNull( identity );

        DataLocalizationSupportService service = getService( identity.getObjectType() );
        // A null here means no support service exists for the type; a null from the support
        // service itself means something else, such as an object without localizable properties.
        return ( service == null ? null : service.getLocalizableProperties( identity ) );
    }

    @Override
    public void setLocalizableProperties( ObjectIdentity identity, PropertyMap propertyMap )
        throws ObjectNotFoundException
    {
        Assert.notNull( identity );
        // Unlike setAllLocalizableProperties, a null property map is rejected here before
        // delegation.
        Assert.notNull( propertyMap );

        DataLocalizationSupportService service = getService( identity.getObjectType() );
        // With no support service for the type, the write is dropped without any exception.
        if ( service != null )
        {
            service.setLocalizableProperties( identity, propertyMap );
        }

    }

    public Map<Locale, PropertyList> getAllLocalizableProperties( ObjectIdentity identity )
        throws ObjectNotFoundException
    {
        Assert.notNull( identity );

        DataLocalizationSupportService service = getService( identity.getObjectType() );
        // Returns a map keyed by locale, or null when the type has no support service.
        return ( service == null ? null : service.getAllLocalizableProperties( identity ) );
    }

    @Override
    public void setAllLocalizableProperties( ObjectIdentity identity, Map<Locale, PropertyMap> propertyMaps )
        throws ObjectNotFoundException
    {
        // Only the identity is checked; propertyMaps may be null and is forwarded unchanged.
        Assert.notNull( identity );

        DataLocalizationSupportService service = getService( identity.getObjectType() );
        if ( service != null )
        {
            service.setAllLocalizableProperties( identity, propertyMaps );
        }
    }

}
