/*
 * Gives authenticated callers create, update, delete and lookup of transport mappings, plus prompt
 * model conversion, by forwarding each call unchanged to the injected TransportMappingDAO. The
 * annotations register it as the content service for the "TransportMapping" type and add a
 * "ContentDocument" alias backed by NodeNavigationService. The method security annotation requires
 * an authenticated caller for its methods. No checks or state live here beyond the DAO reference.
 */
package com.ralnoro.svcs.content.transport.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.ContentAliases;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.storage.editableproperties.SectionedPropertyList;
import com.ralnoro.storage.editableproperties.SectionedPropertyMap;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.navigation.spi.NodeNavigationService;
import com.ralnoro.svcs.content.transport.client.TransportMapping;
import com.ralnoro.svcs.content.transport.client.TransportMappingService;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content(objectTypes = {"TransportMapping" })
@ContentAliases(value = {
    @ContentAlias(
        objectType = "ContentDocument" ,
        supportServices = {NodeNavigationService.class }
    )}
    )
@PreAuthorize("isAuthenticated()")
public class TransportMappingServiceImpl implements TransportMappingService {

    // Set by Spring through setDao; every method dereferences it, so a call before injection
    // throws NullPointerException.
    private TransportMappingDAO dao = null;
    
    @Autowired
    public void setDao(TransportMappingDAO dao) {
        this.dao = dao;
    }
    
    @Override
    public TransportMapping create(TransportMapping transportMapping, ObjectIdentity parent) throws ValidationException,
            ObjectNotFoundException, ObjectExistsException {
        // The DAO takes the parent first and the mapping second, the reverse of this method's
        // parameter order.
        return dao.create(parent, transportMapping);
    }

    @Override
    public TransportMapping update(TransportMapping transportMapping) throws ObjectNotFoundException, ObjectModifiedException {
        return dao.update(transportMapping);
    }

    @Override
    public void delete(TransportMapping mapping) throws ObjectNotFoundException {
        dao.delete(mapping);
    }

    @Override
    public TransportMapping getById(ObjectIdentity identity) {
        // Only the id part of the identity reaches the DAO; identity itself must not be null.
        return dao.findById(identity.getId());
    }

    @Override
    public List<TransportMapping> getAll() {
        return dao.findAll();
    }

    @Override
    public SectionedPropertyList serialize(TransportPromptModel promptModel) {
        // Conversion needs no stored node; it goes through the same TransportPromptUtil path the
        // DAO uses when writing nodes.
        return dao.serialize(promptModel);
    }

    @Override
    public TransportPromptModel deserialize(SectionedPropertyMap sectionedPropertyMap) {
        return dao.deserialize(sectionedPropertyMap);
    }
    
}
