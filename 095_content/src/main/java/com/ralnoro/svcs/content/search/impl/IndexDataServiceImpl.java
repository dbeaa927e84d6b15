/*
 * Routes index-data requests for a numeric object type to a support service. It resolves the type
 * id to a name through ObjectTypeService, then looks for a schema-aware service registered under
 * that name, then a plain service, and finally falls back to the schema service registered as
 * DefaultSearchRetrieval. Object queries are passed to the chosen service, and an empty set comes
 * back when no service is found. Field metadata comes from the service itself when it is
 * schema-aware; otherwise it comes from the default retrieval schema, with extra fields added for
 * types 101 and 106. All three setters must run before any call, because every lookup uses the
 * injected objects.
 */
package com.ralnoro.svcs.content.search.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.search.client.ContentSearchObject;
import com.ralnoro.svcs.content.search.client.IndexDataAttribute;
import com.ralnoro.svcs.content.search.client.IndexDataService;
import com.ralnoro.svcs.content.search.client.IndexDataType;
import com.ralnoro.svcs.content.search.spi.IndexDataSchemaSupportService;
import com.ralnoro.svcs.content.search.spi.IndexDataSupportService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.security.access.prepost.PreAuthorize;

@Publishable
@PreAuthorize("hasAuthority('META: Unrestricted Users Role')")
public class IndexDataServiceImpl implements IndexDataService
{
    /**
     * Instance logger; at trace level the query methods also log each result's saspath attribute.
     */
    Logger logger = Logger.getLogger(IndexDataServiceImpl.class);

    /**
     * Registry name of the fallback schema service. It is the last resort in getService and the
     * source of default field metadata.
     */
    public static final String DEFAULT_SEARCH_RETRIEVAL = "DefaultSearchRetrieval";

    private DiscoveredServicesInterface<IndexDataSupportService> services;
    private DiscoveredServicesInterface<IndexDataSchemaSupportService> schemaSupportServices;

    private ObjectTypeService objectTypeService;

    /**
     * Registered <code>IndexDataSupportService</code>s
     *
     * @param services the <code>IndexDataSupportService</code>s
     */
    @Required
    public void setServices(DiscoveredServicesInterface<IndexDataSupportService> services)
    {
        this.services = services;
    }

    /**
     * Registered <code>IndexDataSchemaSupportService</code>s
     *
     * @param schemaSupportServices the <code>IndexDataSchemaSupportService</code>s
     */
    @Required
    public void setSchemaServices(DiscoveredServicesInterface<IndexDataSchemaSupportService> schemaSupportServices)
    {
        this.schemaSupportServices = schemaSupportServices;
    }

    /**
     * @param objectTypeService the objectTypeService to set
     */
    @Autowired
    public void setObjectTypeService(ObjectTypeService objectTypeService)
    {
        this.objectTypeService = objectTypeService;
    }

    /**
     * Returns null for an id ObjectTypeService does not know, which makes getService return null
     * as well.
     */
    private String getTypeName(long typeId)
    {
        ObjectType type = objectTypeService.getTypeById(typeId);
        if(type==null)
        {
            return null;
        }
        return type.getName();
    }

    /**
     * For example, a type whose name has no registered service of either kind resolves to the
     * DefaultSearchRetrieval service. The result is null only if the type is unknown or that
     * fallback is not registered either.
     */
    private IndexDataSupportService getService(long objectType)
    {
        String objectTypeName = getTypeName(objectType);
        if(objectTypeName==null)
        {
            return null;
        }
        /* First lookup a schema specific service */
        IndexDataSchemaSupportService service = schemaSupportServices.getService(objectTypeName);
        // A schema service wins even when a plain service shares the same name, so metadata then
        // comes from its own schema.
        if(service != null)
        {
            return service;
        }
        /* Then lookup a specific service */
        IndexDataSupportService result = services.getService(objectTypeName);
        // The fallback is an IndexDataSchemaSupportService, so getFieldMetadataForType treats a
        // type served this way as schema-aware.
        if(result==null) {
            /* We do not have a service for this specific type, get the generic search retrieval */
            result = schemaSupportServices.getService(DEFAULT_SEARCH_RETRIEVAL);
        }
        return result;
    }

    /*
     *                    Core Query Methods
     *=================================================
     */

    /**
     * {@inheritDoc}
     */
    public Set<ContentSearchObject> getObjectsOfType(long objectType)
    {
        logger.debug("Request to get all objects of type: "+objectType);

        IndexDataSupportService service = getService(objectType);
        if(service==null)
        {
            logger.warn("No support service was found to index type "+objectType);
            return Collections.<ContentSearchObject>emptySet();
        }

        Set<ContentSearchObject> results = service.getObjectsOfType(objectType);

        logger.debug("Returning "+results.size()+" objects of type "+objectType);
        // The extra pass over the results runs only when trace logging is on.
        if(logger.isTraceEnabled())
        {
            for(ContentSearchObject cso : results)
            {
                logger.trace("   "+cso.getAttributes().get("saspath"));
            }
        }

        return results;
    }

    /**
     * {@inheritDoc}
     */
    public Set<ContentSearchObject> getObjectsOfTypeSince(long objectType, Date modifiedSince)
    {
        logger.debug("Request to get objects of type "+objectType+" since "+modifiedSince);

        IndexDataSupportService service = getService(objectType);
        if(service==null)
        {
            logger.warn("No support service was found to index type "+objectType);
            return Collections.<ContentSearchObject>emptySet();
        }

        // modifiedSince is passed unchanged. The support services in this package treat null as no
        // date limit, which is how they implement getObjectsOfType.
        Set<ContentSearchObject> results = service.getObjectsOfTypeSince(objectType, modifiedSince);
        logger.debug("Returning "+results.size()+" objects of type "+objectType);
        if(logger.isTraceEnabled())
        {
            for(ContentSearchObject cso : results)
            {
                logger.trace("   "+cso.getAttributes().get("saspath"));
            }
        }

        return results;
    }

    /*
     *                    Schema Methods
     *=================================================
     */

    /**
     * {@inheritDoc}
     * @see IndexDataService#getFieldMetadataForType(long)
     */
    public List<IndexDataAttribute> getFieldMetadataForType(long objectType)
    {
        logger.debug("Request for field metadata for type "+objectType);
        IndexDataSupportService service = getService(objectType);
        if(service==null)
        {
            logger.warn("No support service was found to index type "+objectType);
            // Unlike the set methods, this returns a new mutable list rather than a shared empty
            // collection.
            return new ArrayList<IndexDataAttribute>();
        }

        List<IndexDataAttribute> results = null;
        // Only a service found as a plain IndexDataSupportService reaches the default-schema path;
        // services from the schema lookup or the fallback supply their own metadata.
        if(service instanceof IndexDataSchemaSupportService)
        {
            results = ((IndexDataSchemaSupportService)service).getFieldMetadataForType(objectType);
        } else {
            results = getDefaultFieldMetadata(objectType);
        }

        return results;
    }

    /**
     * Builds metadata for types served by a plain support service, starting from the
     * DefaultSearchRetrieval schema for that type.
     */
    private List<IndexDataAttribute> getDefaultFieldMetadata(long objectType)
    {
        IndexDataSchemaSupportService service = schemaSupportServices.getService(DEFAULT_SEARCH_RETRIEVAL);
        // Extra fields are added straight onto the list the default service returns; no copy is
        // made here.
        List<IndexDataAttribute> defaultSchema = service.getFieldMetadataForType(objectType);
        // Type 101 gains four extra string fields and type 106 gains two; any other id keeps the
        // default schema as returned.
        if (objectType == 101)
        {
            defaultSchema.add(new IndexDataAttribute("datasourcename", false, IndexDataType.STRING, "DataSource Name"));
            defaultSchema.add(new IndexDataAttribute("charttypes", false, IndexDataType.STRING, "Chart Types"));
            defaultSchema.add(new IndexDataAttribute("dataitems", false, IndexDataType.STRING, "Data Items"));
            defaultSchema.add(new IndexDataAttribute("graphtitles", false, IndexDataType.STRING, "Graph Titles"));
        }
        else if (objectType == 106)
        {
            defaultSchema.add(new IndexDataAttribute("charttypes", false, IndexDataType.STRING, "Chart Types"));
            defaultSchema.add(new IndexDataAttribute("dataitems", false, IndexDataType.STRING, "Data Items"));
        }
        return defaultSchema;
    }

}
