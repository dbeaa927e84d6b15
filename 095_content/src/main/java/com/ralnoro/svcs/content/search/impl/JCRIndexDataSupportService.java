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
 * Service class for the configureable JCR data source to provide data to appropriate DAOs to index ObjTypes
 * that are backed by a JCR node type.  This is a custom support service for a specific JCR node type.
 */
@Service
@Content(objectTypes="DefaultJCRIndexData")
@Publishable
public class JCRIndexDataSupportService implements IndexDataSchemaSupportService
{

    /**
     * The DAO that backs this service is chosen by the qualifier on the setter.
     */
    private IndexDataDAO dao;

    /**
     * @param dao the dao to set
     */
    @Autowired
    public void setDao(@Qualifier("baseJCRIndexDataDAO") IndexDataDAO dao)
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
        // Always passes false as the third argument. The generic service passes true while
        // doBrowse is set.
        return dao.getObjects(objectType, modifiedSince, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<IndexDataAttribute> getFieldMetadataForType(long objectType) {
        // The injected DAO must also implement IndexDataSchemaDAO, otherwise this cast throws
        // ClassCastException.
        return ((IndexDataSchemaDAO)dao).getFieldMetadataForType(objectType);
    }

}
