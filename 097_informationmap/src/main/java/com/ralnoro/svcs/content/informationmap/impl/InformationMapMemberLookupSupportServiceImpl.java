package com.ralnoro.svcs.content.informationmap.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.lookup.dao.BulkLookupDAO;
import com.ralnoro.svcs.content.lookup.spi.BulkLookupSupportService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

/**
 * The class-level isAuthenticated() rule covers findObject and findObjects alike. Unauthenticated
 * calls are refused before any DAO lookup runs.
 */
@Service
@Publishable
@Content(objectTypes = {"InformationMapDataItem",
                        "InformationMapFilter",
                        "InformationMapJoin"})
@PreAuthorize("isAuthenticated()")

public class InformationMapMemberLookupSupportServiceImpl implements BulkLookupSupportService {
    // Resolved by the informationMapMemberLookupDAO qualifier. It serves data items, filters and
    // joins, the member types listed in @Content, not the maps themselves.
    private BulkLookupDAO lookupDAO;


    /**
     * Sets the lookup DAO the member lookup service will use
     * @param lookupDAO the DAO to set
     */
    @Autowired
    public void setDao(@Qualifier("informationMapMemberLookupDAO") BulkLookupDAO lookupDAO) {
        this.lookupDAO = lookupDAO;
    }

    /**
     * Returns the content object descriptor for the coordinates
     * @param coordinates The objects coordinates
     * @return the object descriptor
     */
    @Override
    public ContentObjectDescriptor findObject(ObjectIdentity coordinates) {
        return this.lookupDAO.findObject(coordinates);
    }

    /**
     * Returns descriptors for multiple objects, keyed by identity
     * @param coordinatesSet Lookup objects coordinates
     * @return the objects descriptors
     */
    @Override
    public Map<ObjectIdentity, ContentObjectDescriptor> findObjects(List<ObjectIdentity> coordinatesSet) {
        // The map keys are the identities the DAO returns. How missing or duplicate coordinates
        // are handled is decided by the DAO, not here.
        return this.lookupDAO.findObjects(coordinatesSet);
    }
}
