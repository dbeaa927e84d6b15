package com.ralnoro.svcs.content.search.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.search.client.ContentSearchObject;
import com.ralnoro.svcs.content.search.client.IndexDataAttribute;
import com.ralnoro.svcs.content.search.spi.IndexDataDAO;
import com.ralnoro.svcs.content.search.spi.IndexDataSchemaDAO;
import com.ralnoro.svcs.content.search.spi.IndexDataSchemaSupportService;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Fill in for custom support services.  Allows the users to specify which search retrieval
 * DAO to associate with a type via property-based configuration.  This is a generic
 * search support service.
 *
 * Currently, this does not allow any type customization, it simply associates a type to an
 * existing DAO for retrieval.
 */
@Service
@Content(objectTypes="DefaultSearchRetrieval")
@Publishable
public class MetadataIndexDataSupportService implements IndexDataSchemaSupportService
{

    /**
     * Registered under DefaultSearchRetrieval, so IndexDataServiceImpl uses this service for any
     * type without a specific service.
     */
    private IndexDataDAO dao;

    /**
     * Picks the third argument to getObjects. It is true unless a subclass or configuration clears
     * it.
     */
    protected boolean doBrowse = true;

    /**
     * @param dao the dao to set
     */
    @Autowired
    public void setDao(@Qualifier("baseOMRIndexDataDAO") IndexDataDAO dao)
    {
        this.dao = dao;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public Set<ContentSearchObject> getObjectsOfType(long objectType)
    {
        // A full listing is the since-query with a null date.
        return getObjectsOfTypeSince(objectType, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<ContentSearchObject> getObjectsOfTypeSince(long objectType, Date modifiedSince)
    {
        if(doBrowse)
        {
            return dao.getObjects(objectType, modifiedSince, true);
        }
        return dao.getObjects(objectType, modifiedSince, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<IndexDataAttribute> getFieldMetadataForType(long objectType)
    {
        // The DAO qualified as baseOMRIndexDataDAO must also implement IndexDataSchemaDAO,
        // otherwise this cast throws ClassCastException.
        return ((IndexDataSchemaDAO)dao).getFieldMetadataForType(objectType);
    }


}
