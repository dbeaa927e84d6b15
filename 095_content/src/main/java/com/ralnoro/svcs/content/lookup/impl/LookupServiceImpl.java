/*
 * Resolves object identities to content descriptors by routing each identity to a lookup support
 * service chosen from its numeric object type. getService turns the type id into a type name
 * through ObjectTypeService, tries the bulk-capable discovered services before the single-object
 * ones, and falls back to the "omrLookup" service for ids that parse as OMR repository keys.
 * Services found by type name are cached per type id in serviceCache, which every call shares.
 * getContentObjectsById groups identities by service, then makes one findObjects call per bulk
 * service and one findObject call per identity for the others.
 */
package com.ralnoro.svcs.content.lookup.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ServiceNotFoundException;
import com.ralnoro.svcs.content.lookup.client.LookupService;
import com.ralnoro.svcs.content.lookup.spi.BulkLookupSupportService;
import com.ralnoro.svcs.content.lookup.spi.LookupSupportService;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service()
@Publishable
@PreAuthorize( "isAuthenticated()" )
public class LookupServiceImpl implements LookupService
{
	/**
	 * Keyed by object type id. Only services matched by type name are stored here, so the id-based
	 * store fallback is worked out again on every call. Each map call is synchronized on its own.
	 */
	Map<Long, LookupSupportService> serviceCache = Collections.synchronizedMap( new HashMap<Long, LookupSupportService>() );
	private DiscoveredServicesInterface<BulkLookupSupportService> bulkLookupServices;
	private DiscoveredServicesInterface<LookupSupportService> lookupServices;
	private ObjectTypeService objectTypeService;

	@Autowired
	public void setBulkLookupServices( @Qualifier( "bulkLookupSupportServices" ) DiscoveredServicesInterface<BulkLookupSupportService> services )
	{
		this.bulkLookupServices = services;
	}

	@Autowired
	public void setLookupServices( @Qualifier( "lookupSupportServices" ) DiscoveredServicesInterface<LookupSupportService> services )
	{
		this.lookupServices = services;
	}

	@Autowired
	public void setObjectTypeService( ObjectTypeService objectTypeService )
	{
		this.objectTypeService = objectTypeService;
	}

	/**
	 * Get a descriptor for an object using its identity.
	 * @param objectIdentity Identifier of the object to find.
	 * @return Descriptor of the object found.
	 */
	public ContentObjectDescriptor getContentObjectById( ObjectIdentity objectIdentity )
	{
		// A null identity fails early with Spring's IllegalArgumentException instead of failing
		// later inside getService.
		Assert.notNull( objectIdentity );

		LookupSupportService supportService = getService( objectIdentity );
		// A null service means either ObjectTypeService does not know the type id, or neither the
		// type name nor the OMR key fallback matched a discovered service.
		if( supportService == null )
		{
			throw new ServiceNotFoundException( LookupSupportService.class, objectIdentity.getObjectType() );
		}

		return supportService.findObject( objectIdentity );
	}

	/**
	 * Get multiple content objects based on their object identifiers.
	 * @param objectIdentities Identifiers of the objects to find.
	 * @return Map of object descriptors, may be fewer that the number of object identifiers provided on input.
	 */
	public Map<ObjectIdentity, ContentObjectDescriptor> getContentObjectsById( List<ObjectIdentity> objectIdentities )
	{
		Assert.notNull( objectIdentities );

		// Entries come out grouped by service, in the order each service first appears in the
		// input. For example, input a(type 1), b(type 2), c(type 1) yields a, c, b.
		Map<ObjectIdentity, ContentObjectDescriptor> results = new LinkedHashMap<ObjectIdentity, ContentObjectDescriptor>( objectIdentities.size() );

		// Identities with no matching service are dropped here, so the result can hold fewer
		// entries than the input.
		Map<LookupSupportService, List<ObjectIdentity>> identitiesByService = splitObjectsByService( objectIdentities );
		for( LookupSupportService supportService : identitiesByService.keySet() )
		{
			List<ObjectIdentity> identities = identitiesByService.get( supportService );
			if( supportService instanceof BulkLookupSupportService )
			{
				// use bulk lookup method
				Map<ObjectIdentity, ContentObjectDescriptor> descriptors = ( (BulkLookupSupportService) supportService ).findObjects( identities );
				results.putAll( descriptors );
			}
			else
			{
				// call individual lookups
				for( ObjectIdentity identity : identities )
				{
					ContentObjectDescriptor descriptor = supportService.findObject( identity );
					// A null descriptor is still stored under its identity on this path.
					results.put( identity, descriptor );
				}
			}
		}

		return results;
	}

	private Map<LookupSupportService, List<ObjectIdentity>> splitObjectsByService( List<ObjectIdentity> objectIdentities )
	{
		// Services are map keys, so the equality of the service instances decides how identities
		// are grouped.
		Map<LookupSupportService, List<ObjectIdentity>> identitiesByService = new LinkedHashMap<LookupSupportService, List<ObjectIdentity>>();
		for( ObjectIdentity identity : objectIdentities )
		{
			LookupSupportService supportService = getService( identity );
			if( supportService == null )
			{
				// do not spool anything - continue on with the next identity
				continue;
			}

			List<ObjectIdentity> identities = identitiesByService.get( supportService );
			if( identities == null )
			{
				identities = new ArrayList<ObjectIdentity>();
				identitiesByService.put( supportService, identities );
			}
			// Duplicate identities stay in the list and are looked up twice, but the result map
			// keeps one entry for each.
			identities.add( identity );
		}
		return identitiesByService;
	}

	private LookupSupportService getService( ObjectIdentity objectIdentity )
	{
		// For a cached type id, the cached service is returned without calling ObjectTypeService.
		if( this.serviceCache.containsKey( objectIdentity.getObjectType() ) )
			return this.serviceCache.get( objectIdentity.getObjectType() );

		ObjectType type = this.objectTypeService.getTypeById( objectIdentity.getObjectType() );
		if( type == null )
		{
			// Unknown object type
			return null;
		}

		// Bulk services are asked first, so a type name served by both kinds is routed to the bulk
		// service.
		LookupSupportService supportService = getSupportService( type.getName() );
		if( supportService == null )
		{
			// See if there's a store for the object type
			String store = mapTypeToStore( objectIdentity.getObjectType(), objectIdentity.getId() );
			if( store != null )
			{
				supportService = getSupportService( store );
			}
			// This result is returned uncached because it depends on the object id: two ids of the
			// same type can resolve differently, or one may get no service at all.
			return supportService;
		}

		serviceCache.put( objectIdentity.getObjectType(), supportService );
		return supportService;
	}

	private LookupSupportService getSupportService( String typeName )
	{
		LookupSupportService supportService = null;
		supportService = (LookupSupportService) this.bulkLookupServices.getService( typeName );
		if( supportService == null )
		{
			// Fall back to the single-object lookup services
			supportService = this.lookupServices.getService( typeName );
		}
		return supportService;
	}

	// Ids that parse as OMR repository keys are served by the OMR lookup service.
	private String mapTypeToStore( long objectType, String objectId )
	{
		try
		{
			// Building the key serves only as a parse check, and the key is discarded. An
			// IllegalArgumentException means the id is not an OMR repository key, so no store is
			// returned.
			new OMRRepositoryKey( objectId );
			return "omrLookup";
		}
		catch( IllegalArgumentException ex )
		{
			return null;
		}
	}
}
