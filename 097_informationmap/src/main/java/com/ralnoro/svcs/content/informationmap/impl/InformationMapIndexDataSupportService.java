package com.ralnoro.svcs.content.informationmap.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.search.client.ContentSearchObject;
import com.ralnoro.svcs.content.search.client.IndexDataAttribute;
import com.ralnoro.svcs.content.search.spi.IndexDataSchemaDAO;
import com.ralnoro.svcs.content.search.spi.IndexDataSchemaSupportService;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * An index data support class to provide information map index data objects.
 */
@Service
@Content(objectTypes = {"InformationMap", 
                        "InformationMap.OLAP",
                        "InformationMap.Relational"})
@Publishable
public class InformationMapIndexDataSupportService implements IndexDataSchemaSupportService {
    private IndexDataSchemaDAO dao;
    // Passed unchanged to every getObjects call. It is false unless a subclass or the same package
    // sets it, since the field is protected and no setter exists.
    protected boolean doBrowse = false;

    /**
     * Set the DAO that supplies the index data.
     * @param dao   The information map OMR DAO.
     */
    @Autowired
    public void setDao(@Qualifier("informationMapOMRIndexDataDAO") IndexDataSchemaDAO dao) {
        this.dao = dao;
    }

    /**
     * Retrieve all information maps of the requested type.
     */
    @Override
    public Set<ContentSearchObject> getObjectsOfType(long objectType) {
        // A null modifiedSince requests all maps of the type with no date cutoff, so both lookups
        // share one DAO path.
        return getObjectsOfTypeSince(objectType, null);
    }

    /**
     * Retrieve information maps of the requested type since a given date.
     * @param objectType    The long filter value of a supported object type.
     * @param modifiedSince Null or a date value
     * 
     */
    @Override
    public Set<ContentSearchObject> getObjectsOfTypeSince(long objectType, Date modifiedSince) {
        // The returned set comes straight from the DAO, with no filtering or copying here.
        return this.dao.getObjects(objectType, modifiedSince, this.doBrowse);
    }

    /**
     * Get the field metadata for a supported object type.
     * @param objectType    The base object type of the information item.
     */
    @Override
    public List<IndexDataAttribute> getFieldMetadataForType(long objectType) {
        return dao.getFieldMetadataForType(objectType);
    }
}
